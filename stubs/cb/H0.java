// Stands in for the payments SDK's composable H0.h under its shipped name: notes its call on the composer.
package cb;

import androidx.compose.runtime.Composer;

public final class H0 {
    public static void h(yc.h_2 content, Composer composer, int changed) {
        composer.record("H0.h", content, changed);
    }
}
