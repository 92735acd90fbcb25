package app.platform

import app.state.MaskedState
import app.state.ViewModelAction

/** The payment screen's state: its selected option first, whether it is processing second. */
class PaymentState(fields: List<Any?>) : MaskedState<PaymentState>(fields) {
    fun selectedOption(): Any? = fields[0]

    override fun with(fields: List<Any?>) = PaymentState(fields)
}

typealias PaymentViewModel = app.payment.PaymentViewModel

class ProcessPaymentMethod(expanded: Boolean, vm: PaymentViewModel, option: Any, continuation: Any?) :
    ViewModelAction({ vm.processed.add(option to expanded) })
