/*
 * Wraps a captured receiver me as a one-argument function whose body is chosen by caseIndex, and
 * each case casts me and the argument p0 to the types it needs. The cases cover selection
 * callbacks, back-press handling, a semantics label, cycle-safe toString text for collections and
 * maps, a check that can veto hiding the sheet, and card-brand analytics.
 */
package app.selmenix

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.analytics.CardBrandEvent
import app.analytics.EventSource
import app.soltavex.AddPaymentMethodViewState
import app.soltavex.SelmeNixViewModel
import app.soltavex.LoadingViewState
import app.soltavex.SelectViewState
import app.soltavex.SheetViewState
import app.soltavex.UpdateViewState
import app.lpm.LpmOption
import app.model.CardBrand
import app.selection.ChoiceItem
import app.sheetui.ChoiceSelectedAction
import app.sheetui.ItemActionHandler
import com.stripe.android.customersheet.CustomerSheetActivity
import kotlinx.coroutines.flow.update

// Runs one of several lambda bodies, selected by caseIndex.
internal class DispatchingFunction1(
    val me: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> { p0 as LpmOption; (me as SelectionCallback).onLpmSelected(SelectedLpm(p0.code)); Unit }
        1 -> { p0 as OnBackPressedCallback; (me as SelmeNixHolder).viewModel().handleBackPressed(); Unit }
        2 -> { p0 as SemanticsPropertyReceiver; N0.u_2.c(p0, (me as LabeledItem).label.text); Unit }
        3 -> { (me as G0.L0_2?)?.let { (it as G0.p0_2).a() }; Unit }
        // When the element is the collection itself, a marker is printed instead, so toString
        // cannot recurse without end.
        4 -> { if (p0 === me) "(this Collection)" else p0.toString() }
        // The same guard is applied to the key and the value separately, so a map holding itself
        // as a value prints as key=(this Map).
        5 -> { p0 as Map.Entry<*,*>; me as AbstractMap<*, *>; buildString { val k = p0.key; append(if (k === me) "(this Map)" else k.toString()); append('='); val v = p0.value; append(if (v === me) "(this Map)" else v.toString()) } }
        // Returns whether the change to p0 may proceed, and any value other than Hidden is allowed
        // outright.
        6 -> { p0 as Q.k1_2; if (p0 != Q.k1_2.Hidden) true else {
        val vm = (me as CustomerSheetActivity).m()
        val state = vm.viewState.valueProvider() as SheetViewState
        // Loading, update and select states always allow it, so only the add-payment state can
        // refuse.
        val allow = when (state) { is LoadingViewState, is UpdateViewState, is SelectViewState -> true; is AddPaymentMethodViewState -> {
            // A pending US bank account blocks hiding; the states are flagged instead.
            if (state.paymentMethodCode == "us_bank_account" && state.bankAccountResult != null) {
                // The update swaps the list atomically and flags every add-payment state in it,
                // not only the current one, before refusing.
                vm.viewStates.update { it.map { item -> if (item is AddPaymentMethodViewState) item.copy(dismissConfirmationRequested = true) else item } }
                false
            } else true
        }
        }; allow } }
        // Brand choices made here are always reported with the Edit source.
        7 -> { p0 as CardBrand; (me as SelmeNixViewModel).eventReporter.report(CardBrandEvent(EventSource.Edit, p0)); Unit }
        else -> { (me as ItemActionHandler).handle(ChoiceSelectedAction(p0 as ChoiceItem)); Unit }
    }
}
