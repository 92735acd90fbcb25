/*
 * Tests the edit sheet's SheetViewModel. It is built from an EditPaymentMethod action, lambdas for
 * update permission, pending changes, removal, fetching and updating, and a counter of completed
 * updates. The tests run updateState and clearState to completion, read the message shown and
 * check that the sheet is back at Idle.
 */
package app.selmenix

import app.paymentsheet.ResultWrapper
import app.parcel.CardDetails
import app.parcel.PaymentMethod
import app.parcel.PaymentMethodProperties
import app.soltavex.DefaultUpdateUnsupported
import app.soltavex.DerivedState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SheetViewModelTest {
    private val card = PaymentMethod("pm_1", CardDetails(), PaymentMethodProperties(2001, 1))
    /**
     * A fetch result wrapping a failure, shared by the cases where fetching fails.
     */
    private val failed = core.ResultUtils(ResultWrapper.createFailure(IllegalStateException("declined")))
    private var updated = 0

    /**
     * The default update is DefaultUpdateUnsupported, so an attempted update fails unless a test
     * passes its own.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sheet(
        fetched: core.ResultUtils?,
        canUpdate: Boolean = true,
        hasChanges: Boolean = true,
        removeError: Throwable? = null,
        update: suspend (PaymentMethod) -> core.ResultUtils? = DefaultUpdateUnsupported(2, null) as suspend (PaymentMethod) -> core.ResultUtils?,
    ) = SheetViewModel(EditPaymentMethod(card), DerivedState { canUpdate }, MutableStateFlow(hasChanges), { removeError }, { fetched }, update, { updated++ })

    /**
     * Runs updateState, requires the sheet to be back at Idle, and returns the message shown.
     */
    private fun SheetViewModel.saved(): String? = runBlocking { updateState(); assertEquals(SheetState.Idle, sheetState.value); message.value }

    @Test
    fun updateStateShowsWhichStepFailedOrRefreshes() {
        // A good fetch with the failing default update shows the update-failed message. A failed
        // fetch shows the both-failed message, or only the fetch failure when updating is not
        // allowed. With no changes the expired message shows.
        assertEquals(SheetViewModel.updateFailedMessage, sheet(core.ResultUtils("brand")).saved())
        assertEquals(SheetViewModel.bothFailedMessage, sheet(failed).saved())
        assertEquals(SheetViewModel.fetchFailedMessage, sheet(failed, canUpdate = false).saved())
        assertEquals(SheetViewModel.expiredMessage, sheet(null, hasChanges = false).saved())
        assertEquals(0, updated)
        // Only a successful update calls the counter, and the message is still expiredMessage.
        assertEquals(SheetViewModel.expiredMessage, sheet(core.ResultUtils("brand"), update = { core.ResultUtils(Unit) }).saved())
        assertEquals(1, updated)
    }

    @Test
    fun clearStateRemovesAndShowsTheErrorOrTheDefaultMessage() = runBlocking {
        // A removal error's own message is shown after clearState.
        val failing = sheet(null, removeError = IllegalStateException("cannot remove"))
        failing.clearState()
        assertEquals("cannot remove", failing.message.value)
        assertEquals(SheetState.Idle, failing.sheetState.value)
        // With no removal error, clearState leaves no message.
        val removing = SheetViewModel(EditPaymentMethod(card.copy(properties = PaymentMethodProperties(null, null))), DerivedState { true }, MutableStateFlow(false), { null }, { null }, { null }, { })
        removing.clearState()
        assertNull(removing.message.value)
    }

    @Test
    fun editActionsCompareByPaymentMethod() {
        // Equality and toString follow the wrapped payment method, as for a data class.
        assertEquals(EditPaymentMethod(card), EditPaymentMethod(card.copy()))
        assertEquals("EditPaymentMethod(paymentMethod=$card)", EditPaymentMethod(card).toString())
    }
}
