package app.payment

import androidx.lifecycle.ViewModel
import app.checkout.PaymentHandler
import app.core.AppEvents
import app.core.AppState
import app.model.PaymentArgs

/** The payment screen's providers of its handler's state and events. */
class PaymentProviders(val stateProvider: Any, val eventsProvider: Any)

class PaymentFactory(val providers: PaymentProviders)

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
    val onPaid: Function1<*, *>,
    val onCancel: Function1<*, *>,
) : ViewModel()
