package app.util;

/** The hashCode steps of generated data classes. */
public final class StringFormat {
    private StringFormat() {
    }

    /** (hash + field's hash) * multiplier for a boolean field. */
    public static int combineBoolean(int hash, int multiplier, boolean field) {
        return (hash + Boolean.hashCode(field)) * multiplier;
    }

    public static int combine(int hash, int multiplier, boolean field) {
        return combineBoolean(hash, multiplier, field);
    }
}
