package app.format;

/** Messages built by the shipped code's helpers. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** The error for a value no branch expects. */
    public static IllegalStateException unexpectedValue(Object value) {
        return new IllegalStateException("Unexpected value: " + value);
    }
}
