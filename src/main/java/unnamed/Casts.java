/*
 * Because of erasure the cast checks nothing here; a wrong type fails where the caller uses the
 * result.
 */
package unnamed;

public final class Casts {
    @SuppressWarnings("unchecked")
    public static <T> T unchecked(Object object) {
        return (T) object;
    }
}
