// Stands in for Stripe's card widgets' collectors: each shows the view model's Cartes Bancaires eligibility on its widget.
package mc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

open class CbcEligibilityCollector(private val eligible: Flow<Boolean>, private val show: (Boolean) -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        eligible.collect { show(it) }
    }
}
