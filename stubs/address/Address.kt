// Stand-in for Stripe's address element (renamed address): its view model, details, result and edit distance; BoundAction is a navigation lambda.
package address

import analytics.AddressEventReporter
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.SheetNavigator
import paymentsheet.PostalAddress

data class AddressDetails(val name: String?, val address: PostalAddress?, val phoneNumber: String?, val isCheckboxSelected: Boolean?)

data class AddressResult(val details: AddressDetails)

class AddressHost(val onResult: ((AddressResult) -> Unit)?)

class AddressViewModel(val eventReporter: AddressEventReporter, val host: AddressHost, previous: AddressDetails?) {
    val isProcessing = MutableStateFlow(true)
    val addressDetails = MutableStateFlow(previous)
}

object TextDistance {
    /** The Levenshtein distance: the fewest single-character insertions, deletions and substitutions. */
    fun between(first: String, second: String): Int {
        var previous = IntArray(second.length + 1) { it }
        for (i in first.indices) {
            val current = IntArray(second.length + 1)
            current[0] = i + 1
            for (j in second.indices) {
                val substitution = previous[j] + if (first[i] == second[j]) 0 else 1
                current[j + 1] = minOf(substitution, previous[j + 1] + 1, current[j] + 1)
            }
            previous = current
        }
        return previous[second.length]
    }
}

/** Kind 8: the navigator moves to the screen. */
class BoundAction(val kind: Int, val navigator: SheetNavigator, val screen: Any) : () -> Unit {
    override fun invoke() = navigator.transitionTo(screen)
}
