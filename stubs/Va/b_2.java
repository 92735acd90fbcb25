// Stands in for the payments SDK's composable b_2.i under its shipped name: notes its call on the composer.
package Va;

import androidx.compose.runtime.Composer;

public final class b_2 {
    public static void i(ia.e_2 content, Composer composer, int changed) {
        composer.record("b_2.i", content, changed);
    }
}
