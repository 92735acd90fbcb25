package app.compose

import androidx.compose.runtime.Composer

/** The Link button's label in the given style. */
class LinkButtonLabel(val style: V0.l_2) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).record("LinkButtonLabel", style)
        return Unit
    }
}
