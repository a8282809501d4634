package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AVLoadingIndicatorView (com.wang.avi), which Maven Central does not serve: three
 * dots that pulse while the indicator runs. Only the members the app calls: show() shows and runs
 * the indicator, hide() stops and hides it.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running = true;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library reads indicatorName and indicatorColor from attrs, but this stub ignores
        // them and always draws white dots.
        paint.setColor(Color.WHITE);
    }

    public void show() {
        running = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        running = false;
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / 6f, getHeight() / 2f);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            float scale = 0.5f + 0.5f * (float) Math.abs(Math.sin(now / 300.0 + i));
            canvas.drawCircle(r * (2 * i + 1), getHeight() / 2f, r * scale, paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
