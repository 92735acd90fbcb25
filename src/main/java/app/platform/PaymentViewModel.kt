package app.platform

import androidx.lifecycle.ViewModel
import app.state.MaskedState
import app.state.ViewModelAction
import kotlinx.coroutines.flow.MutableStateFlow

/** The payment screen's state: its selected option first, whether it is processing second. */
class PaymentState(fields: List<Any?>) : MaskedState<PaymentState>(fields) {
    fun selectedOption(): Any? = fields[0]

    override fun with(fields: List<Any?>) = PaymentState(fields)
}

class PaymentViewModel(initial: PaymentState, val args: Any?, val onResult: (Any) -> Unit) : ViewModel() {
    val state = MutableStateFlow(initial)
    /** The options processed, with their expanded flag. */
    val processed = ArrayList<Pair<Any, Boolean>>()

    companion object {
        @JvmStatic
        fun setProcessing(vm: PaymentViewModel, processing: Boolean) {
            vm.state.value = vm.state.value.copy(processing, 0b10.inv())
        }
    }
}

class ProcessPaymentMethod(expanded: Boolean, vm: PaymentViewModel, option: Any, continuation: Any?) :
    ViewModelAction({ vm.processed.add(option to expanded) })
