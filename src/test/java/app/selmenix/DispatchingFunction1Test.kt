/*
 * Tests DispatchingFunction1, whose kind number picks how its receiver handles the single
 * argument. Kind 6 decides whether the sheet may hide, based on the view-state stack of a
 * SelmeNixViewModel installed on a CustomerSheetActivity. The other kinds forward to callbacks,
 * pop the back stack, set semantics, dispose, report a card brand, or format collection and map
 * elements. Events from every callback and from the view model's event sink land in one list,
 * checked in order.
 */
package app.selmenix

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.analytics.*
import app.model.CardBrand
import app.parcel.PaymentMethod
import app.selection.ChoiceItem
import app.sheetui.*
import app.soltavex.*
import com.stripe.android.customersheet.CustomerSheetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchingFunction1Test {
    private val events = mutableListOf<Any>()
    /**
     * Main is swapped for a test dispatcher only while the view model is built and is reset right
     * after.
     */
    private val viewModel = Dispatchers.setMain(UnconfinedTestDispatcher()).let {
        SelmeNixViewModel(object : SelmeNixSource {
            override suspend fun retrievePaymentMethods() = core.ResultUtils(emptyList<PaymentMethod>())
            override suspend fun detachPaymentMethod(paymentMethodId: String) = core.ResultUtils(null)
            override suspend fun setSelectedPaymentMethod(paymentMethodId: String?) = core.ResultUtils(null)
        }, Dispatchers.Unconfined, null) { events += it }.also { Dispatchers.resetMain() }
    }
    private val activity = CustomerSheetActivity().apply { selmeNixViewModel = viewModel }

    private fun run(me: Any?, kind: Int, p0: Any?) = DispatchingFunction1(me, kind).invoke(p0)

    /**
     * Replaces the view-state stack and asks kind 6 whether the sheet may move to target, which is
     * Hidden by default.
     */
    private fun hide(vararg stack: SheetViewState, target: Q.k1_2 = Q.k1_2.Hidden): Any? {
        viewModel.viewStates.value = stack.toList()
        return run(activity, 6, target)
    }

    @Test
    fun kind6RefusesToHideAPendingBankAccountAndAsksForConfirmation() {
        val bank = AddPaymentMethodViewState("us_bank_account", "linked")
        val card = AddPaymentMethodViewState("card", null)
        // Hiding is allowed when the target is not Hidden, or when the only state is loading, a
        // card form or a bank form with no bank result.
        assertEquals(listOf(true, true, true, true), listOf(hide(bank, target = Q.k1_2.Expanded), hide(LoadingViewState), hide(card), hide(bank.copy(bankAccountResult = null))))
        // With a linked bank account in the stack hiding is refused. Every add-payment state, not
        // just the bank one, is then flagged for dismiss confirmation, while SelectViewState stays
        // as it is.
        assertEquals(false, hide(card, SelectViewState, bank))
        assertEquals(listOf(card.copy(dismissConfirmationRequested = true), SelectViewState, bank.copy(dismissConfirmationRequested = true)), viewModel.viewStates.value)
    }

    @Test
    fun forwardingKinds() {
        run(object : SelectionCallback {
            override fun onLpmSelected(lpm: SelectedLpm) { events += lpm }
            override fun onEvent(event: SheetEvent) {}
        }, 0, app.lpm.LpmOption("card"))
        viewModel.viewStates.value = listOf(SelectViewState, LoadingViewState)
        // Kind 1 handles back by popping the top view state.
        run(activity, 1, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {} })
        assertEquals(listOf(SelectViewState), viewModel.viewStates.value)
        // Kind 2 sets the item's label as the ContentDescription value, which arrives as a list.
        run(LabeledItem(LabeledItem.Label("Visa 4242")), 2, object : SemanticsPropertyReceiver {
            override fun set(key: String, value: Any?) { events += "$key=$value" }
        })
        run(G0.p0_2 { events += "disposed" }, 3, null)
        // Kind 3 with a null receiver does nothing and must not throw.
        run(null, 3, null)
        // Kind 7 sends the brand through the view model's event sink as a CardBrandEvent with
        // source Edit.
        run(viewModel, 7, CardBrand.CartesBancaires)
        run(ItemActionHandler { events += it }, 8, ChoiceItem("card"))
        assertEquals(listOf(SelectedLpm("card"), "ContentDescription=[Visa 4242]", "disposed", CardBrandEvent(EventSource.Edit, CardBrand.CartesBancaires), ChoiceSelectedAction(ChoiceItem("card"))), events)
        // The list contains itself, so kind 4 formats that element as "(this Collection)" instead
        // of recursing.
        val list = mutableListOf<Any?>("a").apply { add(this) }
        assertEquals(listOf("a", "(this Collection)"), list.map { run(list, 4, it) })
        // The map's only entry has the map itself as its value, so kind 5 prints that value as
        // "(this Map)".
        val map = object : AbstractMap<Any, Any>() {
            override val entries: Set<Map.Entry<Any, Any>> get() = setOf(java.util.AbstractMap.SimpleEntry("k", this))
        }
        assertEquals("k=(this Map)", run(map, 5, map.entries.first()))
    }
}
