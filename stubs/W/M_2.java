// Stands in for the payments SDK's composable M_2.G under its shipped name: notes its call on the composer.
package W;

import androidx.compose.runtime.Composer;

public final class M_2 {
    public static void G(h2.o_2 content, Composer composer, int changed) {
        composer.record("M_2.G", content, changed);
    }
}
