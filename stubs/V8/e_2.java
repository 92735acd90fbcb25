// Stands in for the payments SDK's button-size base and composables under their shipped name: a size gives its content padding (G), icon padding (J) and text style (K); o and q note their call on the composer.
package V8;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public abstract class e_2 {
    public abstract Modifier G();

    public abstract Modifier J();

    public abstract Q0.S K();

    /** A text size in sp, packed as Compose's TextUnit: the sp type bit above the value's float bits. */
    public static long I(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static void o(ka.e_2 content, Composer composer, int changed) {
        composer.record("e_2.o", content, changed);
    }

    public static void q(la.t content, Composer composer, int changed) {
        composer.record("e_2.q", content, changed);
    }
}
