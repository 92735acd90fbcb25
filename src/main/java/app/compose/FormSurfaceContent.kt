package app.compose

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope

/** The form screen a surface holds. */
class FormSurfaceContent(
    val screen: Jd.e_2,
    scope: CoroutineScope,
    onNavigate: Function1<*, *>,
    val formState: g2.z_2,
    onDismiss: Function1<*, *>,
    val layout: Layout,
    onEvent: Jd.a_2,
    onPrimary: Jd.a_2,
    onSecondary: Jd.a_2,
    child: Jd.d_2,
    onValue: Function1<*, *>,
    onClose: Function1<*, *>,
    onError: Function1<*, *>,
    onSubmit: Jd.a_2,
    val strings: S9.n0_2
) : Jd.d_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as V.q_2).record("FormSurface", screen, formState, layout, strings)
        return Unit
    }
}
