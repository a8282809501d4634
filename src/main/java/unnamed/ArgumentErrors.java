package unnamed;

public final class ArgumentErrors {

    /**
     * Always throws; the message is parameterName, then the value's text, then a double quote.
     */
    public static void throwInvalidArgument(String parameterName, Object value) {
        throw new IllegalArgumentException(
            new StringBuilder(parameterName).append(value).append('"').toString());
    }
}
