// Stands in for the payments SDK's composables under their shipped name: y_2.c notes its call; d is a bottom sheet that composes its content; h is the email form; F is Navigation Compose's composable() merged into it.
package V0;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class y_2 {
    public static void c(app.parcel.F_2 content, Composer composer, int changed) {
        composer.record("y_2.c", content, changed);
    }

    /** NavGraphBuilder.composable with its defaults mask: adds the route's destination with its arguments (none when null). */
    public static void F(g2.w_2 builder, String route, java.util.List<?> arguments, Object content, int mask) {
        builder.getDestinations().put(route, new g2.w_2.Destination(arguments == null ? java.util.List.of() : new java.util.ArrayList<Object>(arguments), content));
    }

    public static void d(bc.r_2 sheetState, Modifier modifier, float cornerRadius, kotlin.jvm.functions.Function0 onDismiss, d0.d_2 content, Composer composer, int changed, int defaults) {
        composer.record("BottomSheet", sheetState, onDismiss);
        content.invoke(composer, 0);
    }

    public static void h(Modifier modifier, g2.z_2 formState, app.compose.Layout layout, kotlin.jvm.functions.Function3 error, kotlin.jvm.functions.Function1 onError,
            kotlin.jvm.functions.Function1 onValidate, kotlin.jvm.functions.Function1 onInput, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 onChange,
            kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function1 onInputError, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onClose, S9.n0_2 strings,
            Composer composer, int changed) {
        composer.record("EmailForm", modifier, formState, layout, error, onError, onValidate, onInput, content, onChange, onSubmit, onCancel,
                onInputError, onRetry, onClose, strings);
    }
}
