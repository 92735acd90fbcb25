// Stands in for Compose Material's Surface under its shipped name: notes its background and composes its content.
package Ld;

import androidx.compose.ui.Modifier;

public final class a_2 {
    public static void i(Modifier modifier, Object shape, long color, long contentColor, Object border, float elevation, d0.d_2 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.record("Surface", modifier, color);
        content.invoke(composer, 0);
    }
}
