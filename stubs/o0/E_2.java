// Stands in for Compose UI's graphics helpers under their shipped name: RectF to Compose Rect.
package o0;

import android.graphics.RectF;
import geometry.Rect;

public final class E_2 {
    public static Rect v(RectF rect) {
        return new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
