package unnamed;

/**
 * Stand-in for DecoView's event (com.hookedonplay.decoviewlib, not served), under the shortened
 * name the app calls: moves the series at an index to a value after a delay; built with an3.b
 * (r sets the index, p the delay in ms, o builds).
 */
public class an3 {
    public final float position;
    public final int index;
    public final long delay;

    an3(b builder) {
        position = builder.position;
        index = builder.index;
        delay = builder.delay;
    }

    public static class b {
        private final float position;
        private int index;
        private long delay;

        public b(float position) {
            this.position = position;
        }

        public b r(int index) {
            this.index = index;
            return this;
        }

        public b p(long delay) {
            this.delay = delay;
            return this;
        }

        public an3 o() {
            return new an3(this);
        }
    }
}
