// Stands in for Stripe's CardWidgetViewModel under its shipped name: the account it acts for (g, set by i) and whether Cartes Bancaires may be picked (f).
package mc

import kotlinx.coroutines.flow.MutableStateFlow

class j0_2 {
    @JvmField
    var g: String? = null

    @JvmField
    val f = MutableStateFlow(false)

    fun i(onBehalfOf: String?) {
        g = onBehalfOf
    }
}
