/*
 * Tests SelmeNixViewModel against an in-memory SelmeNixSource. The source serves the methods list,
 * records saved selections and fails every call while failure is set. The view model is created
 * lazily, after setMain has installed an unconfined test dispatcher, and runs on
 * Dispatchers.Unconfined, so loading and each action finish before the next assertion. Items hold
 * one SavedItem per method followed by a SelectedItem for the current choice.
 */
package app.soltavex

import app.blocks.BlockContent
import app.parcel.CardDetails
import app.parcel.PaymentMethod
import app.paymentsheet.ResultWrapper
import app.selmenix.DispatchingFunction0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: setting Main loads the Android main dispatcher, which needs Android classes.
@RunWith(RobolectricTestRunner::class)
class SelmeNixViewModelTest {
    private val first = PaymentMethod("pm_1", CardDetails())
    private val second = PaymentMethod("pm_2", CardDetails())
    private val defaultBlock = BlockContent("default")
    private val methods = mutableListOf(first, second)
    private val saved = mutableListOf<String?>()
    private var failure: Throwable? = null
    private val viewModel by lazy {
        SelmeNixViewModel(object : SelmeNixSource {
            // Each answer wraps the failure when one is set and otherwise the given value.
            fun answer(value: Any?) = core.ResultUtils(failure?.let { ResultWrapper.createFailure(it) } ?: value)
            override suspend fun retrievePaymentMethods() = answer(methods.toList())
            // Detaching removes the method only when no failure is set.
            override suspend fun detachPaymentMethod(paymentMethodId: String) = answer(null).also { if (failure == null) methods.removeAll { it.id == paymentMethodId } }
            override suspend fun setSelectedPaymentMethod(paymentMethodId: String?) = answer(paymentMethodId).also { saved += paymentMethodId }
        }, Dispatchers.Unconfined, defaultBlock) { }
    }

    @Before
    fun setMain() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun loadsTheSavedMethodsAndClearsRefreshingOnceLoaded() {
        // After loading there are three items: the two saved methods and a SelectedItem with no
        // selection.
        assertEquals(listOf(SavedItem(first), SavedItem(second), SelectedItem(null)), viewModel.items.value)
        assertEquals(viewModel.items.value, viewModel.state.value.items)
        assertFalse(viewModel.state.value.isLoading)
        assertSame(SelectViewState, viewModel.viewState.valueProvider())
        // refresh reads the source again, so the added method gives four items, and the refreshing
        // flag is cleared afterwards.
        methods += PaymentMethod("pm_3", CardDetails())
        viewModel.refresh()
        assertEquals(4, viewModel.items.value.size)
        assertFalse(viewModel.refreshing.value)
    }

    @Test
    fun removesAMethodKeepingTheSelectionAndSavesTheSelection() {
        viewModel.select(second)
        assertEquals(SelectedItem(second), viewModel.items.value.last())
        // Removing a method that is not selected keeps the selection.
        viewModel.removePaymentMethod(first)
        assertEquals(listOf(SavedItem(second), SelectedItem(second)), viewModel.items.value)
        // confirm saves the selected id through the source and publishes it as the result.
        viewModel.confirm()
        assertEquals(listOf<String?>("pm_2"), saved)
        assertEquals("pm_2", viewModel.result.value)
        assertFalse(viewModel.state.value.isProcessing)
    }

    @Test
    fun failuresBecomeTheErrorStateUntilReset() {
        val model = viewModel
        val error = IllegalStateException("offline")
        failure = error
        // A failed removal becomes the error state and leaves all three items in place.
        model.removePaymentMethod(first)
        assertEquals(FailedErrorState(error), model.errorState.value)
        assertEquals(3, model.items.value.size)
        // Kind 9 of DispatchingFunction0 clears the error state.
        DispatchingFunction0(model, 9).invoke()
        assertNull(model.errorState.value)
        // Confirm fails as well, setting the error again and leaving no result.
        model.confirm()
        assertEquals(FailedErrorState(error), model.errorState.value)
        assertNull(model.result.value)
    }

    @Test
    fun updatePermissionsTakesTheBlockUnlessTheFlagIsSet() {
        val block = BlockContent("mandate")
        // With the flag false the given block is used, and with true the default block comes back;
        // items stay the same either way.
        viewModel.updatePermissions(block, false)
        assertSame(block, viewModel.state.value.block)
        viewModel.updatePermissions(block, true)
        assertSame(defaultBlock, viewModel.state.value.block)
        assertEquals(3, viewModel.state.value.items.size)
    }

    @Test
    fun permissionsAreFixedAndDefaultUpdatesFail() {
        assertEquals(CustomerPermissions(), CustomerPermissions())
        // Data class hashing folds each field as h * 31 + next, and 1237 is the hash of false for
        // each of the two Boolean fields.
        assertEquals((app.permissions.RemovalPermission.None.hashCode() * 31 + 1237) * 31 + 1237, CustomerPermissions().hashCode())
        assertEquals("CustomerPermissions(removePaymentMethod=None, canRemoveLastPaymentMethod=false, canUpdateFullPaymentMethodDetails=false)", CustomerPermissions().toString())
        @Suppress("UNCHECKED_CAST")
        val update = DefaultUpdateUnsupported(2, null) as suspend (PaymentMethod) -> core.ResultUtils
        assertEquals("Unexpected attempt to update default from SelmeNix.", core.ResultUtils.exceptionOf(runBlocking { update(first) }.value)?.message)
    }
}
