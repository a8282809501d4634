package unnamed;

public abstract class InterpolationUtils {
    public static final float cubeRootApprox(float x) {
        // Initial guess from the float bits, refined by two Newton steps
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(x) & 8589934591L) / 3L) + 709952852);
        // Each step computes e - (e - x / e²) / 3 for the estimate e.
        float refined = estimate - ((estimate - (x / (estimate * estimate))) * 0.33333334f);
        return refined - ((refined - (x / (refined * refined))) * 0.33333334f);
    }

    /**
     * Weight 0 gives start, 1 gives stop; e.g. lerpFloat(10, 20, 0.25) = 12.5.
     */
    public static final float lerpFloat(float start, float stop, float fraction) {
        return (stop * fraction) + ((1.0f - fraction) * start);
    }

    /**
     * Rounds half up, e.g. lerpInt(10, 20, 0.25) = 10 + round(2.5) = 13.
     */
    public static final int lerpInt(int start, int stop, float fraction) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }
}
