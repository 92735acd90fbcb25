package checkout

import billing.BillingHolder
import blocks.BlockContent
import kotlinx.coroutines.flow.MutableStateFlow
import sheet.SheetArgs
import sheet.SheetViewModel

/** Where a purchase was started from. */
enum class PurchaseOrigin { SheetTopWallet, SheetBottomBuy }

/** How the sheet lays out its payment methods. */
enum class SheetOrientation { Automatic, Horizontal, Vertical }

/** The sheet's current selection. */
class SelectionState(val state: MutableStateFlow<BlockContent?> = MutableStateFlow(null))

/** The session the sheet was opened for (its intent). */
class SheetSession(val context: Any?)

/** The sheet's screens, last the one shown. */
class SheetNavigation {
    val backStack = BackStack()

    class BackStack {
        val screens = ArrayList<Any>()
        val current: () -> Any? = { screens.lastOrNull() }
    }
}

/** Decides whether a buy goes through an extra step first (such as recollecting a card's CVC). */
interface BuyNowGate {
    fun canProceed(details: Any?, method: Any, session: Any?): Boolean

    fun proceed(method: Any, callback: SheetCallback)
}

/** What the gate calls back when its step is done: the sheet checks out with its selection. */
class SheetCallback(val model: SheetModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) = model.complete(model.selection.state.value, PurchaseOrigin.SheetBottomBuy)
}

/** The full payment sheet's view model as its buy button uses it. */
class SheetModel(
    args: SheetArgs,
    val selection: SelectionState,
    val billing: MutableStateFlow<BillingHolder?>,
    val session: SheetSession,
    val buyNowGate: BuyNowGate,
    val navigation: SheetNavigation = SheetNavigation(),
) : SheetViewModel(args) {
    /** Each checkout the sheet completed: its selection and where it started. */
    val completions = ArrayList<Pair<BlockContent?, PurchaseOrigin>>()

    fun complete(selection: BlockContent?, origin: PurchaseOrigin) {
        completions.add(selection to origin)
    }
}

/** The compact sheet (the payment-option chooser) and whether it was closed. */
class CompactSheetModel(val selection: MutableStateFlow<BlockContent?>) {
    var finished = false
        private set

    fun finish() {
        finished = true
    }
}
