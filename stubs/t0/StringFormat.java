// Stands in for the compiled data classes' shared hashCode and toString helpers under their shipped name (also app.util.StringFormat).
package t0;

public class StringFormat {
    /** One hashCode step over a Boolean: (acc + its hash) * multiplier. */
    public static int combineBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** combineBoolean under the name app.util.StringFormat's callers give it. */
    public static int combine(int acc, int multiplier, boolean value) {
        return combineBoolean(acc, multiplier, value);
    }

    /** One hashCode step over a Long: (acc + its hash) * multiplier. */
    public static int combineLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static void appendFields(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendFinal(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
