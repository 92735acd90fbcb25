package app.selmenix

import app.parcel.PaymentMethod
import app.soltavex.DerivedState
import core.ResultUtils
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The edit screen of one saved payment method: removes it, or saves its changes (fetch, then the
 * update when allowed), showing a message and the screen's state as it goes.
 */
internal class SheetViewModel(
    val selection: EditPaymentMethod,
    val canUpdate: DerivedState<Boolean>,
    val hasChanges: MutableStateFlow<Boolean>,
    private val removeExecutor: suspend (PaymentMethod) -> Throwable?,
    private val fetchExecutor: suspend () -> ResultUtils?,
    private val updateExecutor: suspend (PaymentMethod) -> ResultUtils?,
    private val onUpdatedAction: () -> Unit,
) {
    val message = MutableStateFlow(defaultMessage())
    val sheetState = MutableStateFlow(SheetState.Idle)

    /** An expired card is told so until something else is to be said. */
    fun defaultMessage(): String? = if (selection.paymentMethod.properties.isExpired()) expiredMessage else null

    suspend fun removePaymentMethod(paymentMethod: PaymentMethod): Throwable? = removeExecutor(paymentMethod)

    suspend fun fetch(): ResultUtils? = fetchExecutor()

    suspend fun updatePaymentMethod(paymentMethod: PaymentMethod): ResultUtils? = updateExecutor(paymentMethod)

    fun onUpdated() = onUpdatedAction()

    companion object {
        const val expiredMessage = "This card has expired."
        const val bothFailedMessage = "The card brand and the default payment method could not be updated."
        const val fetchFailedMessage = "The card brand could not be updated."
        const val updateFailedMessage = "The default payment method could not be updated."
    }
}

internal enum class SheetState { Idle, Removing, Updating }

/** What saving leads to. */
internal sealed interface SaveOutcome

internal data object NoAction : SaveOutcome

internal data object RefreshAction : SaveOutcome

internal data class ShowMessage(val text: String) : SaveOutcome
