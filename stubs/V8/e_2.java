// Stands in for the payments SDK's composables V8.e_2.o and V8.e_2.q under their shipped names: each notes its call on the composer.
package V8;

import androidx.compose.runtime.Composer;

public class e_2 {
    public static void o(ka.e_2 content, Composer composer, int changed) {
        composer.record("e_2.o", content, changed);
    }

    public static void q(la.t content, Composer composer, int changed) {
        composer.record("e_2.q", content, changed);
    }
}
