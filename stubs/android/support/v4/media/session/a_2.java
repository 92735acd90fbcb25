// Stands in for the payments SDK's composable a_2.c under its shipped name: notes its call on the composer.
package android.support.v4.media.session;

import androidx.compose.runtime.Composer;

public final class a_2 {
    public static void c(app.soltavex.d0_2 content, Composer composer, int changed) {
        composer.record("a_2.c", content, changed);
    }
}
