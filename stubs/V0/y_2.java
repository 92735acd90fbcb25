// Stands in for the payments SDK's composable y_2.c under its shipped name: notes its call on the composer.
package V0;

import androidx.compose.runtime.Composer;

public final class y_2 {
    public static void c(app.parcel.F_2 content, Composer composer, int changed) {
        composer.record("y_2.c", content, changed);
    }
}
