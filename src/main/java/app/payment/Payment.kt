package app.payment

import androidx.lifecycle.ViewModel
import app.checkout.PaymentHandler
import app.core.AppEvents
import app.core.AppState
import app.model.PaymentArgs
import app.platform.PaymentState
import kotlinx.coroutines.flow.MutableStateFlow

/** The payment screen's providers of its handler's state and events. */
class PaymentProviders(val stateProvider: Any, val eventsProvider: Any)

class PaymentFactory(val providers: PaymentProviders)

/** The payment screen (also app.platform.PaymentViewModel); its state starts with no option selected, not processing. */
class PaymentViewModel(
    val appState: AppState,
    val args: PaymentArgs,
    val repository: Any,
    val client: Any,
    val handler: PaymentHandler,
    val analytics: Any,
    val store: Any,
    val appEvents: AppEvents,
    val userStore: Any,
    onResult: Function1<*, *>,
    val onCancel: Function1<*, *>,
) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val onResult = onResult as (Any) -> Unit
    val state = MutableStateFlow(PaymentState(listOf(null, false)))
    /** The options processed, with their expanded flag. */
    val processed = ArrayList<Pair<Any, Boolean>>()

    companion object {
        @JvmStatic
        fun setProcessing(vm: PaymentViewModel, processing: Boolean) {
            vm.state.value = vm.state.value.copy(processing, 0b10.inv())
        }
    }
}
