/*
 * Unchecked exception that wraps a throwable under a fixed message blaming code outside Glide.
 */
package unnamed;

final class NonGlideCodeException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    NonGlideCodeException(Throwable throwable) {
        super("Unexpected exception thrown by non-Glide code", throwable);
    }
}
