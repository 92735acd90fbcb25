package checkout

import flow.StateFlowValue

/** Checkout's state: [stateStore] holds it. */
class CheckoutViewModel(state: Any?) {
    val stateStore = StateStore(StateFlowValue(state))

    class StateStore(private val state: StateFlowValue) {
        fun current() = state
    }
}

/** The payment selection chosen on a screen. */
class PaymentSelectionEvent(val selection: Any?)

/** A screen's view model that takes the payment selection: [configuration] starts it, [selection] is the chosen one. */
class SelectionViewModel(val configuration: Any?) {
    var selection: Any? = null

    fun handleEvent(event: PaymentSelectionEvent) {
        selection = event.selection
    }
}
