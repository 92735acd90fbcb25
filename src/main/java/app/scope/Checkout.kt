/*
 * Counts checkout launches: each CheckoutLaunchAction wraps a block that adds one to launches.
 * Also defines the pay-another-way selection event.
 */
package app.scope

import androidx.lifecycle.ViewModel
import app.state.ViewModelAction

class CheckoutViewModel : ViewModel() {
    var launches = 0
}

class CheckoutLaunchAction(vm: CheckoutViewModel, continuation: Any?) : ViewModelAction({ vm.launches++ })

enum class PaymentChoice { PayAnotherWay }

class PaymentSelectionEvent(val choice: PaymentChoice, val selection: Any?)
