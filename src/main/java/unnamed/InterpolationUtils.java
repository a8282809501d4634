package unnamed;

public abstract class InterpolationUtils {
    public static final float cubeRootApprox(float f) {
        // Initial guess from the float bits, refined by two Newton steps
        float intBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 8589934591L) / 3L) + 709952852);
        // Each step computes x - (x - f / x²) / 3.
        float f1 = intBitsToFloat - ((intBitsToFloat - (f / (intBitsToFloat * intBitsToFloat))) * 0.33333334f);
        return f1 - ((f1 - (f / (f1 * f1))) * 0.33333334f);
    }

    /**
     * Weight 0 gives f, 1 gives f2; e.g. lerpFloat(10, 20, 0.25) = 12.5.
     */
    public static final float lerpFloat(float f, float f2, float f3) {
        return (f2 * f3) + ((1.0f - f3) * f);
    }

    /**
     * Rounds half up, e.g. lerpInt(10, 20, 0.25) = 10 + round(2.5) = 13.
     */
    public static final int lerpInt(int i, int i2, float f) {
        return i + (int) Math.round((double) (i2 - i) * f);
    }
}
