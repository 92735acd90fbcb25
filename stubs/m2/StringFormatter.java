// Stands in for the compiled data classes' shared toString helper under its shipped name: a builder started with five parts.
package m2;

public final class StringFormatter {
    public static StringBuilder format(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
