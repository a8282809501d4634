/*
 * Draws a text label in the leading margin of the paragraph where the span starts. The margin is
 * the larger of the style's block margin and the label's width, and the label is drawn against the
 * margin's inner edge. drawLeadingMargin measures the label with a styled copy of the paint and
 * saves the width in labelWidth, which getLeadingMargin then reads. updateLabelWidths lets a
 * TextView measure labels ahead of time with its own paint, so the first layout can reserve room.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

public class LeadingLabelSpan implements LeadingMarginSpan {
    private final LabelStyleSource labelStyle;
    private final String label;
    /**
     * Rounded pixel width, set to 0 when the block margin is already wide enough.
     */
    private int labelWidth;
    private final Paint measurePaint = PaintFactory.create();

    public LeadingLabelSpan(LabelStyleSource labelStyle, String label) {
        this.labelStyle = labelStyle;
        this.label = label;
    }

    public static void updateLabelWidths(TextView textView, CharSequence text) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            LeadingLabelSpan[] leadingLabelSpanArr = (LeadingLabelSpan[]) spanned.getSpans(0, text.length(), LeadingLabelSpan.class);
            if (leadingLabelSpanArr != null) {
                Paint paint = textView.getPaint();
                for (LeadingLabelSpan leadingLabelSpan : leadingLabelSpanArr) {
                    // Adding 0.5 before the int cast rounds to the nearest pixel: 12.4 becomes 12
                    // and 12.6 becomes 13.
                    leadingLabelSpan.labelWidth = (int) (paint.measureText(leadingLabelSpan.label) + 0.5f);
                }
            }
        }
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text,
                                  int start, int end, boolean first, Layout layout) {
        if (first) {
            if (SpanUtils.isSpanStart(start, text,this)) {
                Paint paint = this.measurePaint;
                // Copying the incoming paint before styling keeps the label style from changing
                // the paint used for the body text.
                paint.set(p);
                this.labelStyle.applyStyle(paint);
                float measureText = paint.measureText(this.label);
                int j = this.labelStyle.getBlockMargin();
                int i = (int) (measureText + 0.5f);
                if (i > j) {
                    this.labelWidth = i;
                    j = i;
                } else {
                    this.labelWidth = 0;
                }
                // For left-to-right text (dir 1), the label's right edge sits at x + j: with x 0,
                // margin j 40 and width i 25, f is 15. For right-to-left text (dir -1), f is x -
                // i.
                float f = dir > 0 ? x + (j * dir) - i : x + (dir * j) + (j - i);
                canvas.drawText(this.label, f, baseline, paint);
            }
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return Math.max(this.labelWidth, this.labelStyle.getBlockMargin());
    }
}
