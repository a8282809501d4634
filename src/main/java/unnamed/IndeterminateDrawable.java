/*
 * Draws a white 90 degree arc whose start angle follows the uptime clock. Every draw requests the
 * next one, so the arc keeps turning while the drawable is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.SystemClock;

/** Indeterminate progress drawable: a quarter arc that turns once a second. */
public class IndeterminateDrawable extends android.graphics.drawable.Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndeterminateDrawable() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        // Insets by half the 6px stroke so the line is not clipped at the bounds.
        bounds.inset(3f, 3f);
        // 0.36 degrees per millisecond: 250 ms past the second gives 90 degrees, and 1000 ms wraps
        // to 0, one turn per second.
        canvas.drawArc(bounds, (SystemClock.uptimeMillis() % 1000) * 0.36f, 90f, false, paint);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
