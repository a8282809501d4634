package unnamed;

/**
 * Stand-in for DecoView's series item (com.hookedonplay.decoviewlib, not served), under the
 * shortened name the app calls: a colour, a range, the current value and a line width, built with
 * e0a.b (w sets the range and the first value, v the line width, t builds).
 */
public class e0a {
    public final int color;
    public final float min;
    public final float max;
    public final float lineWidth;
    public float value;

    e0a(b builder) {
        color = builder.color;
        min = builder.min;
        max = builder.max;
        value = builder.value;
        lineWidth = builder.lineWidth;
    }

    public static class b {
        private final int color;
        private float min;
        private float max = 100;
        private float value;
        private float lineWidth = 32;

        public b(int color) {
            this.color = color;
        }

        public b w(float min, float max, float value) {
            this.min = min;
            this.max = max;
            this.value = value;
            return this;
        }

        public b v(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public e0a t() {
            return new e0a(this);
        }
    }
}
