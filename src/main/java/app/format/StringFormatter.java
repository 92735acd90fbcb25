package app.format;

/** Messages built by the shipped code's helpers. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** The error for a value no branch expects. */
    public static IllegalStateException unexpectedValue(Object value) {
        return new IllegalStateException("Unexpected value: " + value);
    }

    /** The parts joined in order, a null part as "null". */
    public static String format(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
