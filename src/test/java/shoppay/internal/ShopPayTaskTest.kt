/*
 * ShopPayTask takes up to three arguments plus an int kind, which picks what invoke does. Each
 * test builds one with the arguments its kind expects and checks the effect. Kinds 1, 2, 3, 5, 10
 * and 11 get their own tests, and the others are only checked to forward to another call. state
 * wraps a fixed value as an ObservableValue, and scope uses Dispatchers.Unconfined, so launched
 * work starts on the calling thread.
 */
package shoppay.internal

import address.*
import analytics.*
import android.app.Activity
import android.view.View
import android.webkit.WebView
import app.parcel.PaymentMethod
import changes.*
import com.braze.configuration.CachedConfigurationProvider
import com.braze.requests.d_2
import com.stripe.android.shoppay.ShopPayActivity
import fields.FieldId
import forms.FieldValue
import grouping.GroupKeyEntry
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.MutableStateFlow
import metadata.PaymentMethodMetadata
import navigation.*
import org.json.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import paymentsheet.*
import replay.*
import runtime.*
import savedmethods.*
import sheet.PaymentSheetViewModel
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class ShopPayTaskTest {
    private fun state(value: Any?) = object : ObservableValue { override val value = value }
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun kind1CapturesOnlyWhenEnabledAndNotUnderFlutter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).apply { layout(0, 0, 4, 4) }
        fun captures(sdkName: String, enabled: Boolean): Int {
            // Each call gets its own executor. Shutting it down and awaiting termination lets any
            // capture scheduled on it finish before the snapshots are counted.
            val executor = Executors.newSingleThreadScheduledExecutor()
            val recorder = ScreenRecorder(ReplayConfig(sdkName), lazyOf(executor)).apply { isEnabled = enabled }
            ShopPayTask(recorder, view, activity.window, 1).invoke()
            executor.shutdown()
            executor.awaitTermination(5, TimeUnit.SECONDS)
            return recorder.snapshots.size
        }
        // Only the android SDK name with recording enabled captures. The flutter name and the
        // disabled recorder both give zero snapshots.
        assertEquals(listOf(1, 0, 0), listOf(captures("posthog-android", true), captures("posthog-flutter", true), captures("posthog-android", false)))
    }

    @Test
    fun kind2ComposesMovableContentWithSwappedStateThenRestoresIt() {
        val reader = SlotTableReader()
        val changes = ChangeBatch()
        val composer = ComposerCore(ChangeListWriter(ChangeBatch()), SlotTableReader()).apply { nodeCounts = IntArray(1) }
        // These four composer fields are the ones kind 2 replaces while the movable content runs.
        fun swapped() = listOf(composer.changeWriter.changes, composer.reader, composer.nodeCounts, composer.changeWriter.rootStartPending)
        val before = swapped()
        val seen = mutableListOf<Any?>()
        ShopPayTask(composer, changes, reader, MovableContentRef({ seen.add(it); seen.addAll(swapped()) }, "p")).invoke()
        // While the content runs, the composer uses the given changes and reader, with nodeCounts
        // null and rootStartPending false. The content itself receives the parameter "p".
        assertEquals(listOf("p", changes, reader, null, false), seen)
        // Afterwards all four fields hold their earlier values again.
        assertEquals(before, swapped())
    }

    @Test
    fun kind3PutsTheFirstKeyBeforeTheRestOfItsEntries() {
        // Group 1 of the writer holds a keyed entry for 7, then "b". In KeyedEntries, key 7 maps
        // to an older entry, then "c".
        val writer = SlotTableWriter(listOf(listOf(), listOf(GroupKeyEntry("a", 7), "b")))
        val keyed = KeyedEntries(mapOf(7 to listOf(GroupKeyEntry("old", 7), "c")))
        // The group's entries come first, then a null-valued GroupKeyEntry for key 7 that takes
        // the old entry's place before "c".
        assertEquals(listOf(GroupKeyEntry("a", 7), "b", GroupKeyEntry(null, 7), "c"), ShopPayTask(SlotAnchor(1), writer, keyed, 3).invoke())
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
        // City "Pari" differs from "Paris" by one character and postal code "75002" from "75001"
        // by one, so the reported edit distance is 2.
        val fields = mapOf(FieldId.Country to FieldValue("FR"), FieldId.City to FieldValue("Pari"), FieldId.Line1 to FieldValue("1 rue"), FieldId.PostalCode to FieldValue("75002"))
        ShopPayTask(viewModel, state(fields), state(true), 5).invoke()
        // With no fields and a false flag, an address with every part null is still delivered. No
        // event is reported because no country is given.
        ShopPayTask(viewModel, state(null), state(false), 5).invoke()
        assertFalse(viewModel.isProcessing.value)
        assertEquals(listOf(CompletedEvent("FR", true, 2)), events)
        assertEquals(listOf(PostalAddress("Pari", "FR", "1 rue", null, "75002", null), PostalAddress(null, null, null, null, null, null)), results.map { it.details.address })
    }

    @Test
    fun kind10NavigatesOnceAndKind11EditsWhileEditing() {
        val navigator = SheetNavigator(scope)
        val mutator = SavedPaymentMethodMutator(MutableStateFlow(true))
        val viewModel = PaymentSheetViewModel(navigator, mutator)
        val holder = CustomerStateHolder(MutableStateFlow(emptyList()))
        ShopPayTask(viewModel, PaymentMethodMetadata("Shop"), holder, 10).invoke()
        val screen = navigator.screen.value as SavedMethodsScreen
        navigator.screen.value = null
        // After the screen is cleared, a second kind 10 call with the same view model leaves it
        // null: no second navigation.
        ShopPayTask(viewModel, PaymentMethodMetadata("Shop"), holder, 10).invoke()
        assertNull(navigator.screen.value)
        val card = PaymentMethod("pm_1")
        // With editing on, kind 11 hands the card to the mutator's update action. With editing
        // off, it selects the card on the view model.
        ShopPayTask(state(SavedMethodsState(true)), screen.interactor, card, 11).invoke()
        assertEquals(card, mutator.updateAction.value)
        ShopPayTask(state(SavedMethodsState(false)), screen.interactor, card, 11).invoke()
        assertEquals(card, viewModel.selection.value)
    }

    @Test
    fun forwardingKinds() {
        val activity = ShopPayActivity()
        // Kind 0 waits in scope for the repository's completion, after which the activity's result
        // is ShopPayDismissed.
        ShopPayTask(scope, object : repository.ShopPayRepository { override suspend fun awaitCompletion() {} }, activity, 0).invoke()
        assertEquals(ShopPayDismissed, activity.result)
        val calls = mutableListOf<Any?>()
        // Kinds 4 and 6 pass their argument on: the list goes to the value callback, then each of
        // the two lambdas runs in turn.
        ShopPayTask(listOf(1), com.braze.Braze(), com.braze.events.IValueCallback<List<*>> { calls.add(it) }, 4).invoke()
        ShopPayTask(scope, { _: Any? -> calls.add("first") }, { _: Any? -> calls.add("second") }, 6).invoke()
        assertEquals(listOf(listOf(1), "first", "second"), calls)
        // Kind 9 applies the function to the two flows' current values: 1 + 2 = 3.
        assertEquals(3, ShopPayTask({ a: Any?, b: Any? -> (a as Int) + (b as Int) }, MutableStateFlow(1), MutableStateFlow(2), 9).invoke())
        val target = com.braze.requests.util.c_2("https://example.invalid")
        val request = d_2("sync")
        val response = com.braze.models.response.c_2("{}")
        val message = com.braze.models.inappmessage.InAppMessageBase("hi")
        val source = com.braze.configuration.d_2("cache")
        // Kinds 7, 8, 12, 13 and 14 must each return the same value as the direct call with the
        // same three arguments.
        assertEquals(
            listOf(com.braze.communication.e_2.a(target, hashMapOf(1 to 2), JSONObject()), CachedConfigurationProvider.c(source, "k", 1),
                d_2.a(request, JSONArray(), "t"), d_2.a(request, response, "t"), d_2.a(request, message, "t")),
            listOf(ShopPayTask(target, hashMapOf(1 to 2), JSONObject(), 7), ShopPayTask(source, "k", 1, 8), ShopPayTask(request, JSONArray(), "t", 12),
                ShopPayTask(request, response, "t", 13), ShopPayTask(request, message, "t", 14)).map { it.invoke() },
        )

        val view = WebView(RuntimeEnvironment.getApplication())
        // The returned view is the given WebView with layout width -1, which is MATCH_PARENT.
        assertEquals(-1, (ActionFunction(7, 0, view).invoke(view.context) as WebView).layoutParams.width)
        val moves = mutableListOf<Int>()
        ActionFunction(5, 1, object : focus.FocusNavigator { override fun moveFocus(direction: Int) = moves.add(direction) }).invoke(object : keyboard.KeyboardActionReceiver {})
        // The focus navigator is asked once, to move in direction 5.
        assertEquals(listOf(5), moves)
        // The list "x" ends up between "a" and "b".
        assertEquals(listOf("a", "x", "b"), mutableListOf<Any?>("a", "b").also { ActionFunction(1, listOf("x")).invoke(it) })
        // ActivityStoreProvider with 0 gives the activity's view model store, and with 1 its
        // default creation extras.
        assertEquals(listOf(activity.viewModelStore, activity.defaultViewModelCreationExtras), listOf(0, 1).map { ActivityStoreProvider(activity, it).invoke() })
        assertEquals("Args(shopPayConfiguration=ShopPayConfiguration(shopId=s), customerSessionClientSecret=cs, businessName=B)", ShopPayArgs(ShopPayConfiguration("s"), "cs", "B").toString())
    }
}
