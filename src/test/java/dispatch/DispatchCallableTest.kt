/*
 * Tests DispatchCallable kinds that run without Android: walking an ObjectSet, reading next-action
 * handlers, and the compact and full sheet buy flows. recorder collects each selection the sheet
 * kinds report, and JUnit's new instance per test keeps recorded to one test.
 */
package dispatch

import analytics.AnalyticsRecorder
import billing.BillingHolder
import blocks.BlockContent
import blocks.BlockSelection
import checkout.*
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.*
import org.junit.Test
import screens.EmbeddedScreen
import settings.SettingsProvider
import sheet.SheetArgs
import sheet.SheetConfig

class DispatchCallableTest {
    private val recorded = mutableListOf<BlockContent>()
    private val recorder = object : AnalyticsRecorder {
        override fun recordSelection(selection: BlockContent) { recorded += selection }
    }

    /**
     * The timeout ends the test if the walk never finishes.
     */
    @Test(timeout = 5000)
    fun walksEveryOccupiedSlotOfTheSet() {
        val set = collection.ObjectSet<Any?>()
        (1..12).forEach { set.add("e$it") }
        (13..40).forEach { set.add("e$it"); set.remove("e$it") }
        // The churn and this removal leave eleven live elements, e1 to e12 without e5.
        set.remove("e5")
        val handled = mutableListOf<Any?>()
        DispatchCallable(22, set, runtime.InputConnectionHandler { handled += it }).invoke()
        assertEquals((1..12).filter { it != 5 }.map { "e$it" }.toSet(), handled.toSet())
        // The size check catches an element handed over twice, which toSet would hide.
        assertEquals(11, handled.size)
    }

    @Test
    fun readsTheNextActionHandlersOnlyWhenTheSheetIsEnabled() {
        // handlers is a static map, filled directly.
        PaymentSheetNextActionHandlers.handlers[String::class.java] = "handler"
        assertEquals(mapOf(String::class.java to "handler"), DispatchCallable(23, SettingsProvider(true), null).invoke())
        assertEquals(emptyMap<Any, Any>(), DispatchCallable(23, SettingsProvider(false), null).invoke())
    }

    @Test
    fun compactSheetRecordsAnySelectionThenFinishes() {
        val selection = BlockSelection("pm_1")
        for (value in listOf(selection, null)) {
            val model = CompactSheetModel(MutableStateFlow(value))
            DispatchCallable(28, model, recorder).invoke()
            // Kind 28 finishes the model whether or not a selection exists; only the non-null one
            // is recorded.
            assertTrue(model.finished)
        }
        assertEquals(listOf(selection), recorded)
    }

    @Test
    fun buyGoesThroughTheGateOnlyWhenEveryRuleHolds() {
        val method = "pm_1"
        // Every default lets the buy through; each parameter can break one rule.
        fun buy(
            selection: BlockContent? = BlockSelection(method),
            billing: BillingHolder? = BillingHolder("billing"),
            accepts: Boolean = true,
            orientation: SheetOrientation = SheetOrientation.Vertical,
            screen: Any = "form",
        ): Pair<SheetModel, List<Any>> {
            val proceeded = mutableListOf<Any>()
            val gate = object : BuyNowGate {
                // Passes only for the default billing and session.
                override fun canProceed(details: Any?, method: Any, session: Any?) =
                    accepts && details == "billing" && session == "pi_1"
                // Records the method, then completes through the callback.
                override fun proceed(method: Any, callback: SheetCallback) { proceeded += method; callback(null) }
            }
            val model = SheetModel(SheetArgs(SheetConfig(), orientation), SelectionState(MutableStateFlow(selection)),
                MutableStateFlow(billing), SheetSession("pi_1"), gate)
            model.navigation.backStack.screens += screen
            DispatchCallable(29, model, recorder).invoke()
            return model to proceeded
        }
        val (passed, proceeded) = buy()
        assertEquals(listOf(method), proceeded)
        // The gate's callback completes; the button itself does not.
        assertEquals(1, passed.completions.size)
        // Six refusals: content that is not a BlockSelection, no selection, no billing, a refusing
        // gate, horizontal orientation, and an embedded screen on top.
        val refused = listOf(buy(selection = object : BlockContent {}), buy(selection = null), buy(billing = null), buy(accepts = false),
            buy(orientation = SheetOrientation.Horizontal), buy(screen = object : EmbeddedScreen {}))
        for ((model, gated) in refused) {
            assertEquals(emptyList<Any>(), gated)
            // A refused buy completes once with the SheetBottomBuy origin.
            assertEquals(PurchaseOrigin.SheetBottomBuy, model.completions.single().second)
        }
        // Every non-null selection is recorded whatever the gate says: the passing buy plus five
        // refused ones.
        assertEquals(6, recorded.size)
    }
}
