package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

/**
 * Stand-in for DecoView (com.hookedonplay.decoviewlib), which Maven Central does not serve: a
 * chart of arcs, one a series, each sweeping its value's share of its range from twelve o'clock.
 * Only the members the app calls: deleteAll() removes every series, addSeries adds one and returns
 * its index, addEvent moves a series to the event's value after its delay.
 */
public class DecoView extends View {
    private final List<SeriesItem> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void deleteAll() {
        series.clear();
        invalidate();
    }

    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(DecoEvent event) {
        SeriesItem target = series.get(event.index);
        // The value jumps once the delay ends; DecoView itself animates the arc to the new
        // position over the event's duration.
        postDelayed(() -> {
            target.value = event.position;
            invalidate();
        }, event.delay);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (SeriesItem item : series) {
            float inset = item.lineWidth / 2;
            bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            paint.setColor(item.color);
            paint.setStrokeWidth(item.lineWidth);
            canvas.drawArc(bounds, -90, 360 * (item.value - item.min) / (item.max - item.min), false, paint);
        }
    }
}
