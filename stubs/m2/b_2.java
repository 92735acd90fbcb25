// Stands in for the payments SDK's composable b_2.c under its shipped name: notes its call on the composer.
package m2;

import androidx.compose.runtime.Composer;

public final class b_2 {
    public static void c(ob.u_2 content, Composer composer, int changed) {
        composer.record("b_2.c", content, changed);
    }
}
