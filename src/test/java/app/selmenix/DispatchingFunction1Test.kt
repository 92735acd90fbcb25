package app.selmenix

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.analytics.*
import app.lpm.LpmOption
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
    private val viewModel = run {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        SelmeNixViewModel(object : SelmeNixSource {
            override suspend fun retrievePaymentMethods() = ud.m(emptyList<PaymentMethod>())
            override suspend fun detachPaymentMethod(paymentMethodId: String) = ud.m(null)
            override suspend fun setSelectedPaymentMethod(paymentMethodId: String?) = ud.m(null)
        }, Dispatchers.Unconfined, null) { events += it }.also { Dispatchers.resetMain() }
    }
    private val activity = CustomerSheetActivity().apply { selmeNixViewModel = viewModel }

    private fun hide(stack: List<SheetViewState>, target: Q.k1_2 = Q.k1_2.Hidden): Any? {
        viewModel.viewStates.value = stack
        return DispatchingFunction1(activity, 6).invoke(target)
    }

    @Test
    fun kind6RefusesToHideAPendingBankAccountAndAsksForConfirmation() {
        val bank = AddPaymentMethodViewState("us_bank_account", "linked")
        val card = AddPaymentMethodViewState("card", null)
        assertEquals(true, hide(listOf(bank), Q.k1_2.Expanded))
        assertEquals(true, hide(listOf(LoadingViewState)))
        assertEquals(true, hide(listOf(card)))
        assertEquals(true, hide(listOf(bank.copy(bankAccountResult = null))))
        assertEquals(false, hide(listOf(card, SelectViewState, bank)))
        assertEquals(listOf(card.copy(dismissConfirmationRequested = true), SelectViewState, bank.copy(dismissConfirmationRequested = true)), viewModel.viewStates.value)
    }

    @Test
    fun forwardingKinds() {
        DispatchingFunction1(object : SelectionCallback {
            override fun onLpmSelected(lpm: SelectedLpm) { events += lpm }
            override fun onEvent(event: SheetEvent) {}
        }, 0).invoke(LpmOption("card"))
        viewModel.viewStates.value = listOf(SelectViewState, LoadingViewState)
        DispatchingFunction1(activity, 1).invoke(object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {} })
        assertEquals(listOf(SelectViewState), viewModel.viewStates.value)
        DispatchingFunction1(LabeledItem(LabeledItem.Label("Visa 4242")), 2).invoke(object : SemanticsPropertyReceiver {
            override fun set(key: String, value: Any?) { events += "$key=$value" }
        })
        DispatchingFunction1(G0.p0_2 { events += "disposed" }, 3).invoke(null)
        DispatchingFunction1(null, 3).invoke(null)
        DispatchingFunction1(viewModel, 7).invoke(CardBrand.CartesBancaires)
        DispatchingFunction1(ItemActionHandler { events += it }, 8).invoke(ChoiceItem("card"))
        assertEquals(listOf(SelectedLpm("card"), "ContentDescription=[Visa 4242]", "disposed", CardBrandEvent(EventSource.Edit, CardBrand.CartesBancaires), ChoiceSelectedAction(ChoiceItem("card"))), events)

        val list = mutableListOf<Any?>("a").apply { add(this) }
        assertEquals(listOf("a", "(this Collection)"), list.map { DispatchingFunction1(list, 4).invoke(it) })
        val map = object : AbstractMap<Any, Any>() {
            override val entries: Set<Map.Entry<Any, Any>> get() = setOf(java.util.AbstractMap.SimpleEntry("k", this))
        }
        assertEquals("k=(this Map)", DispatchingFunction1(map, 5).invoke(map.entries.first()))
    }
}
