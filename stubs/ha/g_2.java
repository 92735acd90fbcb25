// Stands in for the payments SDK's composable g_2.k under its shipped name: notes its call on the composer.
package ha;

import androidx.compose.runtime.Composer;

public final class g_2 {
    public static void k(app.parcel.B_2 content, Composer composer, int changed) {
        composer.record("g_2.k", content, changed);
    }
}
