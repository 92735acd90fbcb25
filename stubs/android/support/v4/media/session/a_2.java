// Stands in for the payments SDK's composable a_2.c and Compose Material's Button (b) under their shipped name: each notes its call; the button composes its label.
package android.support.v4.media.session;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class a_2 {
    public static void c(app.soltavex.d0_2 content, Composer composer, int changed) {
        composer.record("a_2.c", content, changed);
    }

    public static void b(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Q.m0_2 elevation, K.e_2 shape, Object border, Q.j0_2 colors,
            F.U_2 contentPadding, d0.d_2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.record("Button", onClick, modifier, enabled, elevation, shape, colors, contentPadding);
        content.invoke(null, composer, 0);
    }
}
