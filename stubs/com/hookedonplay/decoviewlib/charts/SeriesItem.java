package com.hookedonplay.decoviewlib.charts;

/**
 * Stand-in for DecoView's series item (com.hookedonplay.decoviewlib, not served): a colour, a
 * range, the current value and a line width, made with SeriesItem.Builder.
 */
public class SeriesItem {
    public final int color;
    public final float min;
    public final float max;
    public final float lineWidth;
    public float value;

    SeriesItem(Builder builder) {
        color = builder.color;
        min = builder.min;
        max = builder.max;
        value = builder.value;
        lineWidth = builder.lineWidth;
    }

    public static class Builder {
        private final int color;
        private float min;
        private float max = 100;
        private float value;
        private float lineWidth = 32;

        public Builder(int color) {
            this.color = color;
        }

        /** Sets the range and the first value. */
        public Builder setRange(float min, float max, float value) {
            this.min = min;
            this.max = max;
            this.value = value;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
