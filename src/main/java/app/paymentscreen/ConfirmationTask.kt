/*
 * Wraps a confirmation event as a coroutine body for a confirming view model.
 */
package app.paymentscreen

import app.confirmation.ConfirmationEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Confirms [event]. */
class ConfirmationTask(val viewModel: ConfirmationViewModel, val event: ConfirmationEvent, val completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Delegates straight to confirm with event, suspending until it returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.confirm(event)
}
