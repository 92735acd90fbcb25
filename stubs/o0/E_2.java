// Stands in for Compose UI's graphics helpers under their shipped name: RectF to Compose Rect.
package o0;

import android.graphics.RectF;
import geometry.Rect;

public final class E_2 {
    public static Rect v(RectF rect) {
        return new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** The relative luminance of an sRGB color. */
    public static float m(long color) {
        int argb = (int) (color >>> 32);
        return (float) (0.2126 * linear((argb >> 16) & 0xFF) + 0.7152 * linear((argb >> 8) & 0xFF) + 0.0722 * linear(argb & 0xFF));
    }

    private static double linear(int channel) {
        double value = channel / 255.0;
        return value <= 0.04045 ? value / 12.92 : Math.pow((value + 0.055) / 1.055, 2.4);
    }
}
