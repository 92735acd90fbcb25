/*
 * Holds the state and inputs of a Link sign-up view model: a MaskedState whose first field is the
 * result, the intent arguments, a supplier of the account config and an optional confirmation
 * launcher. The view model keeps its state in a MutableStateFlow that stateSource reads on each
 * call. It records posted statuses in order and sets finished once finish is called.
 */
package app.fontscale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.confirmation.ConfirmationOption
import app.state.MaskedState
import java.util.function.Supplier
import kotlinx.coroutines.flow.MutableStateFlow

/** The status posted when a sign-up confirmation starts. */
data object LinkSignupStatus

/** The sign-up state; its first field is the sign-up's result, null until there is one. */
class LinkSignupState(fields: List<Any?>) : MaskedState<LinkSignupState>(fields) {
    val result: Any? get() = fields[0]

    override fun with(fields: List<Any?>) = LinkSignupState(fields)
}

class Amount(val value: Long, val currency: String)

class IntentConfig(val amount: Amount?)

class LinkSignupArgs(
    val clientSecret: String?,
    val elementsSessionId: String?,
    val isPayment: Boolean,
    val withDeviceData: Boolean,
    val intentConfig: IntentConfig,
    val configurationId: String?,
)

class NameSource(val supplier: () -> Any?)

/** Reads the current state. */
class StateSource(val getter: () -> LinkSignupState)

class StatusHolder {
    /**
     * post only appends, so statuses stay in the order they were posted.
     */
    val posted = ArrayList<Any>()

    fun post(status: Any) { posted.add(status) }
}

class AccountConfig(val publishableKey: String, val accountId: String?)

fun interface ConfirmationHandler {
    fun launch(params: Any, continuation: Any?)
}

class ConfirmationLauncher(val mode: Int, val handler: ConfirmationHandler, val settings: Any?, val label: String?)

class LinkSignupViewModel(
    initial: LinkSignupState,
    val args: LinkSignupArgs,
    val savedStateHandle: SavedStateHandle,
    val nameSource: NameSource,
    val configProvider: Supplier<AccountConfig>,
    val confirmationLauncher: ConfirmationLauncher?,
    private val deviceData: Any?,
    private val option: ConfirmationOption,
) : ViewModel() {
    val state = MutableStateFlow(initial)
    /**
     * Reads state.value each time it is asked, so it sees later updates rather than the initial
     * state.
     */
    val stateSource = StateSource { state.value }
    val status = StatusHolder()
    /**
     * Null until finish runs, then the signedUp flag passed to it.
     */
    var finished: Boolean? = null

    fun deviceData(): Any? = deviceData

    fun confirmationOption(): ConfirmationOption = option

    fun finish(signedUp: Boolean) { finished = signedUp }
}
