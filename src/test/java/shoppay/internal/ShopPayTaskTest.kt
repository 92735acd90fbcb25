package shoppay.internal

import address.*
import analytics.*
import android.app.Activity
import android.view.View
import android.webkit.WebView
import app.parcel.CardDetails
import app.parcel.PaymentMethod
import app.selmenix.EditPaymentMethod
import changes.*
import com.stripe.android.shoppay.ShopPayActivity
import fields.FieldId
import forms.FieldValue
import grouping.GroupKeyEntry
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.MutableStateFlow
import metadata.PaymentMethodMetadata
import navigation.*
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import paymentsheet.*
import replay.*
import runtime.*
import savedmethods.*
import sheet.PaymentSheetViewModel
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShopPayTaskTest {
    private fun state(value: Any?) = object : ObservableValue { override val value = value }

    @Test
    fun kind1CapturesOnlyWhenEnabledAndNotUnderFlutter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).apply { layout(0, 0, 4, 4) }
        fun captures(sdkName: String, enabled: Boolean): Int {
            val executor = Executors.newSingleThreadScheduledExecutor()
            val recorder = ScreenRecorder(ReplayConfig(sdkName), lazyOf(executor)).apply { isEnabled = enabled }
            ShopPayTask(recorder, view, activity.window, 1).invoke()
            executor.shutdown()
            executor.awaitTermination(5, TimeUnit.SECONDS)
            return recorder.snapshots.size
        }
        assertEquals(listOf(1, 0, 0), listOf(captures("posthog-android", true), captures("posthog-flutter", true), captures("posthog-android", false)))
    }

    @Test
    fun kind2ComposesMovableContentWithSwappedStateThenRestoresIt() {
        val reader = SlotTableReader()
        val changes = ChangeBatch()
        val composer = ComposerCore(ChangeListWriter(ChangeBatch()), SlotTableReader()).apply { nodeCounts = IntArray(1) }
        val before = listOf(composer.changeWriter.changes, composer.reader, composer.nodeCounts, true)
        val seen = mutableListOf<Any?>()
        val content = MovableContentRef({ seen.addAll(listOf(it, composer.changeWriter.changes, composer.reader, composer.nodeCounts, composer.changeWriter.rootStartPending)) }, "p")
        ShopPayTask(composer, changes, reader, content).invoke()
        assertEquals(listOf("p", changes, reader, null, false), seen)
        assertEquals(before, listOf(composer.changeWriter.changes, composer.reader, composer.nodeCounts, composer.changeWriter.rootStartPending))
    }

    @Test
    fun kind3PutsTheFirstKeyBeforeTheRestOfItsEntries() {
        val unkeyed = listOf(GroupKeyEntry("x", null))
        val writer = SlotTableWriter(listOf(unkeyed, listOf(GroupKeyEntry("a", 7), "b")))
        val keyed = KeyedEntries(mapOf(7 to listOf(GroupKeyEntry("old", 7), "c")))
        assertEquals(listOf(GroupKeyEntry("a", 7), "b", GroupKeyEntry(null, 7), "c"), ShopPayTask(SlotAnchor(1), writer, keyed, 3).invoke())
        assertEquals(unkeyed, ShopPayTask(null, SlotTableWriter(listOf(unkeyed)), keyed, 3).invoke())
    }

    @Test
    fun kind5DeliversTheAddressAndReportsItsEditDistanceWhenACountryIsGiven() {
        val events = mutableListOf<CompletedEvent>()
        val results = mutableListOf<AddressResult>()
        val reporter = object : AddressEventReporter {
            override val workContext = Dispatchers.Unconfined
            override fun report(event: CompletedEvent) { events += event }
        }
        val previous = AddressDetails("Ann", PostalAddress("Paris", "FR", "1 rue", null, "75001", null), null, false)
        val viewModel = AddressViewModel(reporter, AddressHost { results += it }, previous)
        val fields = mapOf(FieldId.Country to FieldValue("FR"), FieldId.City to FieldValue("Pari"), FieldId.Line1 to FieldValue("1 rue"), FieldId.PostalCode to FieldValue("75002"))
        ShopPayTask(viewModel, state(fields), state(true), 5).invoke()
        ShopPayTask(viewModel, state(null), state(false), 5).invoke()
        assertFalse(viewModel.isProcessing.value)
        assertEquals(listOf(CompletedEvent("FR", true, 2)), events)
        assertEquals(AddressDetails(null, PostalAddress("Pari", "FR", "1 rue", null, "75002", null), null, true), results[0].details)
        assertEquals(AddressDetails(null, PostalAddress(null, null, null, null, null, null), null, false), results[1].details)
    }

    @Test
    fun kind10NavigatesOnceAndKind11EditsWhileEditing() {
        val navigator = SheetNavigator(CoroutineScope(Dispatchers.Unconfined))
        val mutator = SavedPaymentMethodMutator(MutableStateFlow(true))
        val viewModel = PaymentSheetViewModel(navigator, mutator)
        val holder = CustomerStateHolder(MutableStateFlow(emptyList()))
        ShopPayTask(viewModel, PaymentMethodMetadata("Shop"), holder, 10).invoke()
        val screen = navigator.screen.value as SavedMethodsScreen
        navigator.screen.value = null
        ShopPayTask(viewModel, PaymentMethodMetadata("Shop"), holder, 10).invoke()
        assertNull(navigator.screen.value)

        val card = PaymentMethod("pm_1", CardDetails())
        ShopPayTask(state(SavedMethodsState(true)), screen.interactor, card, 11).invoke()
        assertEquals(card, mutator.updateAction.value)
        ShopPayTask(state(SavedMethodsState(false)), screen.interactor, card, 11).invoke()
        assertEquals(card, viewModel.selection.value)
        screen.interactor.onAddPressed(null)
        assertSame(AddPaymentMethodScreen, navigator.screen.value)
        screen.interactor.toggleEditing()
        assertTrue(mutator.editing.value)
    }
}
