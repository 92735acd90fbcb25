/*
 * A composable block for the form surface: each call records the screen, form state, layout and
 * strings on the Composer it is given, then returns Unit.
 */
package app.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope

/** The form screen a surface holds. */
class FormSurfaceContent(
    val screen: Function3<*, *, *, *>,
    scope: CoroutineScope,
    onNavigate: Function1<*, *>,
    val formState: g2.z_2,
    onDismiss: Function1<*, *>,
    val layout: Layout,
    onEvent: Function0<*>,
    onPrimary: Function0<*>,
    onSecondary: Function0<*>,
    child: Function2<*, *, *>,
    onValue: Function1<*, *>,
    onClose: Function1<*, *>,
    onError: Function1<*, *>,
    onSubmit: Function0<*>,
    val strings: S9.n0_2
) : Function2<Any?, Any?, Any?> {
    /**
     * The composer argument must be a Compose Composer, or the cast throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).record("FormSurface", screen, formState, layout, strings)
        // Function2 needs an Any? result, so Unit is returned.
        return Unit
    }
}
