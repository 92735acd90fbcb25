package app.paymentmethod

import androidx.lifecycle.ViewModel
import app.state.MaskedState
import app.state.ViewModelAction
import kotlinx.coroutines.flow.MutableStateFlow

/** The payment method form's state; the first field holds its create params. */
class PaymentMethodState(fields: List<Any?>) : MaskedState<PaymentMethodState>(fields) {
    val createParams: Any? get() = fields[0]

    override fun with(fields: List<Any?>) = PaymentMethodState(fields)
}

class Logger {
    val errors = ArrayList<String>()

    fun error(message: String, throwable: Throwable?) {
        errors.add(message)
    }
}

class PaymentMethodViewModel(initial: PaymentMethodState) : ViewModel() {
    val state = MutableStateFlow(initial)
    val logger = Logger()
    /** The create params of each payment the form asked for. */
    val payments = ArrayList<Any>()
}

class PayClickedAction(vm: PaymentMethodViewModel, params: Any, continuation: Any?) : ViewModelAction({ vm.payments.add(params) })
