package com.norbelia.total.view.round;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Keeps a round view's background: a rounded shape with a fill colour and an outline. */
public class RoundViewDelegate {
    private final GradientDrawable background = new GradientDrawable();
    private final float density;
    private int strokeWidth;
    private int strokeColor;

    public RoundViewDelegate(View view) {
        density = view.getResources().getDisplayMetrics().density;
        if (view.getBackground() instanceof ColorDrawable) {
            background.setColor(((ColorDrawable) view.getBackground()).getColor());
        }
        background.setCornerRadius(24 * density);
        view.setBackground(background);
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = (int) (width * density);
        background.setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(strokeWidth, strokeColor);
    }
}
