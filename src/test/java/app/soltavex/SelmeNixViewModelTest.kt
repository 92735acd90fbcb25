package app.soltavex

import app.blocks.BlockContent
import app.parcel.CardDetails
import app.parcel.PaymentMethod
import app.paymentsheet.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class SelmeNixViewModelTest {
    private val first = PaymentMethod("pm_1", CardDetails())
    private val second = PaymentMethod("pm_2", CardDetails())
    private val defaultBlock = BlockContent("default")

    private class FakeSource(var methods: MutableList<PaymentMethod>) : SelmeNixSource {
        var failure: Throwable? = null
        val saved = mutableListOf<String?>()

        private fun answer(value: Any?) = ud.m(failure?.let { ResultWrapper.createFailure(it) } ?: value)

        override suspend fun retrievePaymentMethods() = answer(methods.toList())

        override suspend fun detachPaymentMethod(paymentMethodId: String) =
            answer(methods.first { it.id == paymentMethodId }).also { if (failure == null) methods.removeAll { it.id == paymentMethodId } }

        override suspend fun setSelectedPaymentMethod(paymentMethodId: String?) = answer(paymentMethodId).also { saved += paymentMethodId }
    }

    private val source = FakeSource(mutableListOf(first, second))

    @Before
    fun setMain() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMain() = Dispatchers.resetMain()

    private fun viewModel() = SelmeNixViewModel(source, Dispatchers.Unconfined, defaultBlock) { }

    @Test
    fun loadsTheSavedMethodsAndClearsRefreshingOnceLoaded() {
        val viewModel = viewModel()
        assertEquals(listOf(SavedItem(first), SavedItem(second), SelectedItem(null)), viewModel.items.value)
        assertEquals(viewModel.items.value, viewModel.state.value.items)
        assertFalse(viewModel.state.value.isLoading)
        assertSame(SelectViewState, viewModel.viewState.valueProvider())

        source.methods += PaymentMethod("pm_3", CardDetails())
        viewModel.refresh()
        assertEquals(4, viewModel.items.value.size)
        assertFalse(viewModel.refreshing.value)
    }

    @Test
    fun removesAMethodKeepingTheSelectionAndSavesTheSelection() {
        val viewModel = viewModel()
        viewModel.select(second)
        assertEquals(SelectedItem(second), viewModel.items.value.last())

        viewModel.removePaymentMethod(first)
        assertEquals(listOf(SavedItem(second), SelectedItem(second)), viewModel.items.value)

        viewModel.confirm()
        assertEquals(listOf<String?>("pm_2"), source.saved)
        assertEquals("pm_2", viewModel.result.value)
        assertFalse(viewModel.state.value.isProcessing)
    }

    @Test
    fun failuresBecomeTheErrorStateUntilReset() {
        val viewModel = viewModel()
        val error = IllegalStateException("offline")
        source.failure = error
        viewModel.removePaymentMethod(first)
        assertEquals(FailedErrorState(error), viewModel.errorState.value)
        assertEquals(3, viewModel.items.value.size)

        app.selmenix.DispatchingFunction0(viewModel, 9).invoke()
        assertNull(viewModel.errorState.value)
        viewModel.confirm()
        assertEquals(FailedErrorState(error), viewModel.errorState.value)
        assertNull(viewModel.result.value)

        source.failure = null
        viewModel.refresh()
        assertNull(viewModel.errorState.value)
    }

    @Test
    fun updatePermissionsTakesTheBlockUnlessTheFlagIsSet() {
        val viewModel = viewModel()
        val block = BlockContent("mandate")
        viewModel.updatePermissions(block, false)
        assertSame(block, viewModel.state.value.block)
        viewModel.updatePermissions(block, true)
        assertSame(defaultBlock, viewModel.state.value.block)
        assertTrue(viewModel.state.value.items.isNotEmpty())
    }
}
