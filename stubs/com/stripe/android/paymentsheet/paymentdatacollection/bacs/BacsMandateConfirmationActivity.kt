// Stands in for Stripe's BacsMandateConfirmationActivity: its view model (l) and the actions it is handed (h).
package com.stripe.android.paymentsheet.paymentdatacollection.bacs

class BacsMandateConfirmationActivity : android.app.Activity() {
    private val viewModel = ViewModel()

    fun l() = viewModel

    class ViewModel {
        val actions = ArrayList<Any>()

        fun h(action: Any) {
            actions.add(action)
        }
    }
}
