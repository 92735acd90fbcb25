/*
 * Composable lambda whose composer is always the third parameter. With kind 0 it places a kind-0
 * ScreenLambda, built from the three fields, inside MinScreenHeightBox with 1.0f. With any other
 * kind it reads p2 as a Boolean and runs one of two stored composables.
 */
package app.compose

import androidx.compose.runtime.Composer
import app.parcel.PaymentOption
import app.ui.UiHelpers

class TransitionLambda(
    val f0: Function<*>,
    val f1: Function<*>,
    val f2: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as Composer
        when (kind) {
            0 -> {
                UiHelpers.MinScreenHeightBox(
                    1.0f,
                    d0.i_2.d(
                        1952721389,
                        ScreenLambda(f0 as Function1<*, *>, f1 as Function1<*, *>, f2 as Function1<*, *>, 0),
                        composer
                    ),
                    composer,
                    54
                )
                return Unit
            }
            else -> {
                val visible = p2 as Boolean
                if (visible) {
                    // Each branch has its own group key, which keeps the two branches' slots apart
                    // when visible flips.
                    composer.startReplaceGroup(2076337082)
                    (f0 as d0.d_2).invoke(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2076392107)
                    // The hidden branch needs f2 to hold a PaymentOption; if f2 is null, !! throws
                    // NullPointerException.
                    val option = (f2 as PaymentOption?)!!
                    (f1 as d0.d_2).invoke(option, composer, 0)
                    composer.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
