package app.compose

import kotlin.jvm.functions.Function1

/** The form screen a surface holds, with its callbacks. */
class FormSurfaceContent(
    val screen: Jd.e_2,
    val scope: Vd.B_2,
    val onNavigate: Function1<*, *>,
    val formState: g2.z_2,
    val onDismiss: Function1<*, *>,
    val layout: Layout,
    val onEvent: Jd.a_2,
    val onPrimary: Jd.a_2,
    val onSecondary: Jd.a_2,
    val child: Jd.d_2,
    val onValue: Function1<*, *>,
    val onClose: Function1<*, *>,
    val onError: Function1<*, *>,
    val onSubmit: Jd.a_2,
    val strings: S9.n0_2
) : Jd.d_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as V.q_2).record("FormSurface", screen, formState, layout, strings)
        return Unit
    }
}
