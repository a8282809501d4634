package com.hookedonplay.decoviewlib.events;

/**
 * Stand-in for DecoView's event (com.hookedonplay.decoviewlib, not served): moves the series at an
 * index to a value after a delay in ms; made with DecoEvent.Builder.
 */
public class DecoEvent {
    public final float position;
    public final int index;
    public final long delay;

    DecoEvent(Builder builder) {
        position = builder.position;
        index = builder.index;
        delay = builder.delay;
    }

    public static class Builder {
        private final float position;
        private int index;
        private long delay;

        public Builder(float position) {
            this.position = position;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
