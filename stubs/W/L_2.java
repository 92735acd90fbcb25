// Stands in for the payments SDK's composables in W.L_2 (a clickable label, and others) under their shipped name: each notes its call on the composer.
package W;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class L_2 {
    public static void a(int labelRes, String label, Modifier modifier, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.record("Label", labelRes, label, modifier, onClick);
    }

    public static void q(ja.u_2 content, Composer composer, int changed) {
        composer.record("L_2.q", content, changed);
    }
}
