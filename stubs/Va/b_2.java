// Stands in for the payments SDK's composables b_2.i and b_2.d (the payment form) under their shipped name: each notes its call on the composer.
package Va;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class b_2 {
    public static void i(ia.e_2 content, Composer composer, int changed) {
        composer.record("b_2.i", content, changed);
    }

    public static void d(Modifier modifier, bc.r_2 sheetState, S9.n0_2 strings, app.compose.Layout layout, eb.e_2 theme, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function1 onTextChange, kotlin.jvm.functions.Function0 onFocus, kotlin.jvm.functions.Function1 onValueChange, Yd.Q_2 validator,
            kotlin.jvm.functions.Function1 onError, kotlin.jvm.functions.Function2 child, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onPrimary,
            kotlin.jvm.functions.Function0 onSecondary, Composer composer, int changed, int changed1) {
        composer.record("PaymentForm", modifier, sheetState, strings, layout, theme, onClick, onTextChange, onFocus, onValueChange, validator,
                onError, child, onAction, onSelect, onPrimary, onSecondary);
    }
}
