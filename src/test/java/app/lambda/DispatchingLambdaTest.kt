/*
 * Tests DispatchingLambda, which takes an opcode and two captured values and, when invoked with
 * one argument, runs the behaviour for that opcode. The run helper builds a fresh instance per
 * call. Each test supplies real or fake collaborators and inspects their state afterwards. The
 * opcodes range from forwarding calls to self-contained logic, such as font matching, change
 * filtering on live data, shutdown bookkeeping and edit-command formatting. Robolectric supplies
 * the main looper and the activities for the view-based cases.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.lambda

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.MediatorLiveData
import app.callbacks.Item
import app.callbacks.ScreenController
import app.flow.StateCell
import app.paymentmethod.Logger
import cache.FontCache
import collections.BoundedCache
import collections.KeyValueStore
import com.braze.BrazeUser
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.posthog.PostHogConfig
import com.posthog.PostHogEvent
import com.posthog.internal.PostHogFlagsRequest
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import font.*
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runtime.BooleanState
import runtime.ConnectionStatus
import runtime.ShutdownState
import search.*

@RunWith(RobolectricTestRunner::class)
class DispatchingLambdaTest {
    private fun run(opcode: Int, first: Any?, second: Any?, argument: Any?) = DispatchingLambda(opcode, first, second).invoke(argument)

    // Minimal mutable BooleanState whose setValue casts its argument, so only Booleans may be
    // stored.
    private class Flag(var v: Boolean) : BooleanState {
        override fun getValue() = v
        override fun setValue(value: Any?) { v = value as Boolean }
    }

    @Test
    fun forwardingOpcodesReachTheirTargets() {
        val user = BrazeUser()
        // Opcode 4 is expected to leave the named attribute at 1 after one call. Opcode 7 sets the
        // attribute named in StepData's list to the captured value, and opcode 28 stores the JSON
        // array as a string array.
        run(4, "visits", null, user)
        run(7, StepData(listOf("plan")), "gold", user)
        run(28, "tags", JSONArray(listOf("a", "b")), user)
        assertEquals(1, user.customAttributes["visits"])
        assertEquals("gold", user.customAttributes["plan"])
        assertArrayEquals(arrayOf("a", "b"), user.customAttributes["tags"] as Array<*>)
        val cells = List(5) { StateCell(null) }
        // Opcodes 9 and 27 write the inverse of the flag into their cell. Opcodes 8 and 23,
        // sharing one holder, leave the first cell false and the second true.
        run(8, toggles.StateHolder(cells[0], cells[1]), Flag(true), null)
        run(23, toggles.StateHolder(cells[0], cells[1]), Flag(false), null)
        run(9, toggles.ToggleHolder(cells[2]), Flag(false), null)
        run(27, app.dispatch.FormStateHolder(cells[3]), Flag(true), null)
        assertEquals(listOf(false, true, true, false), cells.take(4).map { it.value })
        val seen = ArrayList<Any?>()
        // Opcode 13 passes the argument to the handler first and then to the observer.
        run(13, runtime.InputConnectionHandler { seen += "handler:$it" }, collections.ValueObserver { seen += "observer:$it" }, "x")
        assertEquals(listOf("handler:x", "observer:x"), seen)
        val manager = BrazeInAppMessageManager()
        val message = InAppMessageBase("hi")
        // Opcode 16 stores the message in the manager under the captured trigger key.
        run(16, manager, "trigger", message)
        assertSame(message, manager.messages["trigger"])
        val view = View(Robolectric.buildActivity(Activity::class.java).get())
        val hide = overlay.HideRunnable(view)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(hide, 10)
        // Opcode 17 removes the posted hide runnable from the handler, so idling the looper well
        // past its 10 ms delay leaves the view visible.
        run(17, handlers.HandlerHolder(handler), hide, null)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, view.visibility)
        val activity = Stripe3ds2TransactionActivity()
        // Opcode 18 hands the challenge outcome to the transaction context and keeps what it
        // returns as the activity's result.
        run(18, activity, transaction.TransactionContext { "result:" + it.transactionStatus }, challenge.ChallengeOutcome("Y"))
        assertEquals("result:Y", activity.result)
        val channel = Channel<Int>()
        // Opcode 29 closes the channel, so further sends are refused.
        run(29, channel, null, null)
        assertTrue(channel.isClosedForSend)
    }

    @Test
    fun payloadCarriesEmptyLabelAndInverseOfActive() {
        val sender = recollection.ResponseSender(recollection.ResponseChannel())
        // Opcode 0 sends one payload: an empty string, the data's field, the config's theme, and
        // the inverse of its active state, here true.
        run(0, sender, config.ConfigHolder("dark", config.ConfigHolder.ActiveState { false }), recollection.RecollectionData(null, "billing"))
        assertEquals(listOf(recollection.PayloadMessage("", "billing", "dark", true)), sender.channel.sent)
    }

    @Test
    fun decorViewGetsRecordAndDrawListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = PostHogConfig("key")
        val recorder = replay.SessionReplayRecorder(replay.ReplayConfig("posthog-android"), lazy { Executors.newSingleThreadScheduledExecutor() }, config)
        val decor = activity.window.decorView
        // Opcode 1 registers the decor view with the recorder together with a draw listener.
        // Enabling the recorder and firing onDraw then yields one snapshot.
        run(1, recorder, activity.window, decor)
        recorder.isEnabled = true
        recorder.decorViews[decor]!!.listener.onDraw()
        // Waiting on an empty task on the same single-thread executor ensures the snapshot task
        // queued before it has finished.
        recorder.executor.value.submit {}.get()
        assertEquals(1, recorder.snapshots.size)
        assertEquals(1, recorder.draws)
    }

    @Test
    fun searchLaunchesByMatchedQueryAndMode() {
        val calls = ArrayList<String>()
        val source = object : SearchSource {
            override suspend fun update(secondary: Boolean) { calls += "update:$secondary" }
            override suspend fun query(query: String) { calls += "query:$query" }
            override suspend fun load(secondary: Boolean) { calls += "load:$secondary" }
            override suspend fun refresh() { calls += "refresh" }
            override suspend fun sync(query: String) { calls += "sync:$query" }
        }
        val state = SearchState("a", "b")
        // Opcode 2 matches the captured query against the state's two queries and calls the source
        // method chosen by the view model's mode and the query that matched. For example, the
        // first mode turns a and b into update:false and update:true.
        for (mode in SearchMode.entries) for (query in listOf("a", "b")) run(2, query, SearchViewModel(mode, Dispatchers.Unconfined, source), state)
        // A query matching neither, tried in Load mode, goes to sync.
        run(2, "c", SearchViewModel(SearchMode.Load, Dispatchers.Unconfined, source), state)
        assertEquals(listOf("update:false", "update:true", "query:a", "refresh", "load:false", "load:true", "sync:c"), calls)
    }

    @Test
    fun decodeFailureBecomesFailureResult() {
        val holder = holders.ApiCallHolder(json.JsonDecoder(Json))
        // Opcode 3 decodes the string with the given serializer and wraps the value in a result.
        // Malformed JSON yields a FailedResult instead of throwing.
        assertEquals(JsonObject(emptyMap()), (run(3, holder, JsonObject.serializer(), "{}") as core.ResultUtils).value)
        assertTrue((run(3, holder, JsonObject.serializer(), "[") as core.ResultUtils).value is core.FailedResult)
    }

    @Test
    fun postHogBodiesAreWrittenAndFlushed() {
        val holder = posthog.PostHogHolder(posthog.PostHogHolder.Config(PostHogConfig("key")))
        val flags = ByteArrayOutputStream()
        // Opcode 5 writes the flags request body to the stream, and opcode 6 writes the event
        // batch as a JSON array.
        run(5, holder, PostHogFlagsRequest("key", "user"), flags)
        assertTrue(flags.toString(), flags.toString().contains("\"distinct_id\":\"user\""))
        val batch = ByteArrayOutputStream()
        run(6, holder, arrayListOf(PostHogEvent("opened", "user")), batch)
        assertTrue(batch.toString(), batch.toString().startsWith("[{") && batch.toString().contains("\"event\":\"opened\""))
    }

    private val normal = FontEntry(FontWeightValue(400), 0)
    private val italic = FontEntry(FontWeightValue(400), 1)
    private val bold = FontEntry(FontWeightValue(700), 0)
    // Records each font the loader is asked for, in order, so the matching choices can be checked.
    private val loads = ArrayList<FontEntry>()
    // The loader throws for the bold entry and returns a serif typeface for any other. The last
    // lambda supplies MONOSPACE, which is what a failed load resolves to.
    private val state = FontRequestState(
        FontLoader(Triple(BoundedCache(8), KeyValueStore(), Any()), CoroutineScope(Dispatchers.Unconfined)),
        { font -> loads += font; if (font === bold) throw IllegalStateException() else Typeface.create(Typeface.SERIF, font.weight.weight, font.style == 1) },
        { Typeface.MONOSPACE })

    // Opcode 10 resolves a FontRequestKey through the request state, and the helper unwraps the
    // resulting typeface; style defaults to 0, upright.
    private fun resolve(family: Any?, weight: Int, style: Int = 0) =
        (run(10, state, FontRequestKey(family, FontWeightValue(weight), style, 0), { _: Any? -> null }) as FontResultTypeface).value

    @Test
    fun fontMatchingPicksStyleThenNearestWeight() {
        val family = FontFamilyList(listOf(normal, italic, bold))
        // An italic request with an italic entry present loads italic, not the upright normal.
        resolve(family, 400, 1)
        // An upright request at 300 skips the italic entry even though it comes first, and loads
        // normal.
        resolve(FontFamilyList(listOf(italic, normal)), 300)
        // At 450 both entries are lighter and 400 is nearer; at 500, on the next line, both are
        // heavier and 550 is nearer.
        resolve(FontFamilyList(listOf(FontEntry(FontWeightValue(300), 0), FontEntry(FontWeightValue(400), 0))), 450)
        resolve(FontFamilyList(listOf(FontEntry(FontWeightValue(550), 0), FontEntry(FontWeightValue(600), 0))), 500)
        assertEquals(listOf(italic, normal), loads.take(2))
        assertEquals(listOf(400, 550), loads.drop(2).take(2).map { it.weight.weight })
        // A request for 600 picks bold, the loader throws, and the fallback MONOSPACE is returned.
        assertSame(Typeface.MONOSPACE, resolve(family, 600))
        // The request for 650 also gets the fallback, but a load count of five shows it did not
        // ask the loader for bold again.
        assertSame(Typeface.MONOSPACE, resolve(family, 650))
        assertEquals(bold, loads.last())
        assertEquals(5, loads.size)
    }

    @Test
    fun otherFamiliesUseDefaultOrOwnTypeface() {
        // A null family resolves to Typeface.DEFAULT, and a typeface source resolves to its own
        // lazy value.
        assertSame(Typeface.DEFAULT, resolve(null, 400))
        assertSame(Typeface.SERIF, resolve(TypefaceFontSource(lazy { Typeface.SERIF }), 700))
        assertNotSame(Typeface.DEFAULT, resolve(PlatformDefaultFamily, 700))
        // A family of an unsupported type, here a plain string, throws "Could not load font".
        assertEquals("Could not load font", assertThrows(IllegalStateException::class.java) { resolve("other", 400) }.message)
    }

    @Test
    fun fontCacheKeepsOnlyCacheableEntries() {
        val cache = FontCache(Any(), BoundedCache(4))
        val key = FontRequestKey(null, FontWeightValue.DEFAULT, 0, 0)
        val entry = FontResultTypeface(Typeface.DEFAULT, true)
        // Opcode 11 stores an entry only when its cacheable flag is true. A non-cacheable result
        // under the same key then removes the earlier entry.
        run(11, cache, key, entry)
        assertSame(entry, cache.entries.get(key))
        run(11, cache, key, FontResultTypeface(Typeface.DEFAULT, false))
        assertNull(cache.entries.get(key))
    }

    @Test
    fun savedPaymentMethodIsParsedOrLogged() {
        val parser = paymentmethods.PaymentMethodParser(Logger())
        val billing = app.parcel.BillingDetails2("Ann", null, null, null)
        // Opcode 12 parses the saved JSON into a selection that carries the default flag. A parse
        // failure gives a holder with a null selection and one logged error.
        val ok = run(12, parser, sheet.SavedPaymentData("""{"id":"pm_1","card":{"last4":"4242"}}""", "Visa", "4242", true), billing) as selection.PaymentResultHolder
        assertEquals(listOf("pm_1", "4242", true), listOf(ok.selection!!.paymentMethod.id, ok.selection.paymentMethod.card!!.last4, ok.selection.isDefault))
        val bad = run(12, parser, sheet.SavedPaymentData("{", null, null, false), billing) as selection.PaymentResultHolder
        assertNull(bad.selection)
        assertEquals(listOf("Failed to parse PaymentMethod"), parser.logger.errors)
    }

    @Test
    fun shutdownKeepsCauseWithSuppressedErrors() {
        val cause = IllegalStateException("cause")
        val error = RuntimeException("error")
        val states = List(3) { ShutdownState(ConnectionStatus.Idle) }
        // Opcode 14 records the first value as the close cause and suppresses the second into it,
        // except for a CancellationException. The state moves to ShutDown in all three cases here,
        // including a null cause.
        run(14, states[0], cause, error)
        run(14, states[1], RuntimeException(), CancellationException())
        run(14, states[2], null, error)
        assertSame(cause, states[0].closeCause)
        assertEquals(listOf(error), cause.suppressed.toList())
        assertEquals(0, states[1].closeCause!!.suppressed.size)
        assertNull(states[2].closeCause)
        assertTrue(states.all { it.state.value == ConnectionStatus.ShutDown })
    }

    @Test
    fun editCommandLinesMarkTheCurrentOne() {
        val commit = input.CommitTextCommand("abc", 1)
        // Opcode 15 renders one line per command: " > " marks the command equal to the captured
        // current one, and others get three spaces. Text appears only by its length, and unknown
        // types get an Unknown EditCommand prefix.
        assertEquals(" > CommitTextCommand(text.length=3, newCursorPosition=1)", run(15, commit, null, commit))
        assertEquals("   SetComposingTextCommand(text.length=2, newCursorPosition=0)", run(15, commit, null, input.SetComposingTextCommand(AnnotatedString("ab"), 0)))
        assertEquals("   DeleteAllCommand()", run(15, null, null, input.DeleteAllCommand()))
        assertEquals("   Unknown EditCommand: {anonymous EditCommand}", run(15, null, null, object : input.EditCommand {}))
    }

    @Test
    fun registeredLauncherWinsOverHost() {
        val host = hosts.HostInfo("activity")
        val config = platform.HostConfig(false)
        // Opcode 19 returns an ActiveRequestHandler when the registry has a launcher, and
        // otherwise a HostRequestHandler bound to the host.
        assertTrue(run(19, inject.LazyHolder { launch.LauncherRegistry("launcher") }, config, host) is requests.ActiveRequestHandler)
        assertSame(host, (run(19, inject.LazyHolder { launch.LauncherRegistry(null) }, config, host) as requests.HostRequestHandler).host)
    }

    @Test
    fun heightIsAddedOnce() {
        val measured = Ref.BooleanRef()
        val total = Ref.IntRef().apply { element = 5 }
        // Opcode 20 adds the height from the low 32 bits of the packed value, 40 here, once. The
        // flag blocks the second call, so 5 becomes 45.
        repeat(2) { run(20, measured, total, layout.PlacementCoordinates { (100L shl 32) or 40L }) }
        assertEquals(45, total.element)
    }

    @Test
    fun focusChangesNotifyOnlyWhenChanged() {
        var scrolls = 0
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val requester = object : scrolling.ScrollRequester { override suspend fun bringIntoView() { scrolls++ } }
        // Opcode 21 requests bringIntoView only for Active, so the two calls give one scroll.
        run(21, scope, requester, m0.v_2.Active)
        run(21, scope, requester, m0.v_2.Inactive)
        assertEquals(1, scrolls)
        val focused = StateCell(null)
        val stored = Flag(false)
        // With the stored flag false, opcode 22 leaves the cell null for Inactive and sets it to
        // true for Active.
        run(22, app.callbacks.SettingsHolder(focused), stored, m0.v_2.Inactive)
        assertNull(focused.value)
        run(22, app.callbacks.SettingsHolder(focused), stored, m0.v_2.Active)
        assertEquals(true, focused.value)
        val calls = ArrayList<String>()
        // A dynamic proxy stands in for ScreenController: selectedItem returns an item named old,
        // and every other call is logged with its first argument.
        val controller = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenController::class.java)) { _, method, args ->
            if (method.name == "selectedItem") Item("old") else null.also { calls += method.name + ":" + args[0] }
        } as ScreenController
        // Opcode 25 with the flag true does nothing for Active and calls setFocused(false) for
        // Inactive.
        run(25, Flag(true), controller, m0.v_2.Active)
        run(25, Flag(true), controller, m0.v_2.Inactive)
        // Opcode 24 reports the old selected item's name and then selects the new one.
        run(24, controller, { name: String -> calls += "reported:$name" }, "new")
        assertEquals(listOf("setFocused:false", "reported:old", "select:new"), calls)
    }

    @Test
    fun liveDataForwardsFirstAndChangedValues() {
        val output = MediatorLiveData<Any?>()
        // The flag starts true, so the first value is forwarded even when it is null.
        val firstTime = Ref.BooleanRef().apply { element = true }
        val forwarded = ArrayList<Any?>()
        for (value in listOf(null, null, "a", "a", "b", null)) {
            val version = output.version
            run(26, output, firstTime, value)
            // A change in the live data's version marks a forwarded value. Repeats are dropped, so
            // null, null, a, a, b, null forwards null, a, b, null.
            if (output.version != version) forwarded += value
        }
        assertEquals(listOf(null, "a", "b", null), forwarded)
    }
}
