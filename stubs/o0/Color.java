// Stands in for Compose UI's Color helpers on packed colors under their shipped name; sRGB colors hold ARGB in the high 32 bits.
package o0;

import java.util.Locale;

public final class Color {
    /** A static the compiled hashCode reads and drops. */
    public static final int seed = 0;

    public static boolean colorEquals(long first, long second) {
        return first == second;
    }

    /** Color(red, green, blue, alpha, color space), as Compose prints an sRGB color. */
    public static String colorToString(long color) {
        int argb = (int) (color >>> 32);
        return String.format(Locale.ROOT, "Color(%s, %s, %s, %s, sRGB IEC61966-2.1)",
                ((argb >> 16) & 0xFF) / 255f, ((argb >> 8) & 0xFF) / 255f, (argb & 0xFF) / 255f, ((argb >>> 24) & 0xFF) / 255f);
    }
}
