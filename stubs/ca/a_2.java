// Stands in for the payments SDK's Link colors under their shipped name: l is the brand button color, a the content on it (packed sRGB).
package ca;

public final class a_2 {
    public static final long l = 0xFF00D66FL << 32;
    public static final long a = 0xFF011E0FL << 32;
}
