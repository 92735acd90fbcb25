/*
 * Exercises SwitchCallable, which takes an integer kind plus two arguments and, when invoked, runs
 * the behaviour for that kind. Each test builds the arguments for one or more kinds, calls invoke
 * through the run helper, and checks either the returned value or the effect on the passed
 * objects. Robolectric supplies the Android application for the kinds that need a Context, a cache
 * directory, views or resources. The last test covers the remaining kinds in one pass. It forwards
 * arguments to recording callbacks and compares string results by their prefix before the first
 * dot.
 */
package app.dispatch

import androidx.lifecycle.Lifecycle.State
import app.api.*
import app.collections.EmptyCollection
import app.collections.EmptyMap
import app.composition.*
import app.descriptors.ClassDescriptor
import app.diskcache.DiskCache
import app.enums.*
import app.errors.SchemaException
import app.logging.RequestLogger
import app.messages.LinkSignupArguments
import app.network.NetworkRequestHolder
import app.paymentsheet.ErrorCodes
import app.polling.*
import app.processing.*
import app.entries.ListenerHolder
import app.runtime.ValueHolder
import com.evdatra.loyalty.R
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.view.ShippingInfoWidget
import descriptors.BuiltDescriptor
import descriptors.DescriptorKind
import descriptors.DescriptorSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import routing.Destination
import routing.ListenerEntry
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SwitchCallableTest {
    /**
     * Builds a fresh SwitchCallable for every call, so nothing carries between invocations except
     * what the argument objects themselves hold.
     */
    private fun run(kind: Int, first: Any?, second: Any?) = SwitchCallable(kind, first, second).invoke()

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun slotSearchCollectsTheMatchedGroupOrSlotWithPendingValues() {
        val target = Any()
        val holder = ValueHolder(target)
        // group 0 is a node group holding "root" and "a"; group 1 holds "b" and the holder
        val table = SlotTable(intArrayOf(0, SlotReader.NODE_FLAG, 0, 0, 0, 0, 0, 0, 0, 2), arrayOf("root", "a", "b", holder))
        val composition = Composition(table, listOf("pending"))
        // Searching for the wrapped object returns the holder, not the whole group, followed by
        // "pending".
        assertEquals(listOf(holder, "pending"), run(2, StateHolder(composition), target))
        assertEquals(listOf("root", "a", "pending"), run(2, StateHolder(composition), "root"))
        // No match returns the shared EmptyCollection instance, which is checked by identity.
        assertSame(EmptyCollection, run(2, StateHolder(composition), "missing"))
        // Once the composition is inactive, the search yields EmptyCollection even though the
        // target is still in the table.
        composition.active = false
        assertSame(EmptyCollection, run(2, StateHolder(composition), target))
    }

    @Test
    fun popDropsTheEntryAndThoseAfterIt() {
        val entries = (1..3).map { ListenerEntry(Destination(Destination.Info(it)), null, State.CREATED, null, "r$it", null) }
        val holder = ListenerHolder()
        holder.entries.value = entries
        // A holder as the first argument and true as the second selects the pop behaviour. Popping
        // the middle of three entries leaves only the first, so the chosen entry and every later
        // one are removed.
        SwitchCallable(holder, entries[1], true).invoke()
        assertEquals(entries.take(1), holder.entries.value)
    }

    @Test
    fun imageCacheOpensUnderTheCacheDirOrGivesNull() {
        val directory = File(context.cacheDir, "stripe_image_cache")
        val cache = app.imagecache.DiskCacheHolder()
        // Kind 5 returns a DiskCache rooted at stripe_image_cache inside the app's cache
        // directory.
        assertEquals(directory, (run(5, cache, context) as DiskCache).directory)
        directory.delete()
        // Putting a regular file at the directory's path means the cache cannot be opened there,
        // and kind 5 is expected to give null rather than throw.
        directory.writeText("not a directory")
        assertNull(run(5, cache, context))
    }

    enum class Color { RED, GREEN }

    @Test
    fun enumAndObjectDescriptors() {
        // Kind 9 builds an enum descriptor from the holder's values when its stored descriptor is
        // null. Element descriptors are named serialName.ELEMENT, so index 1 gives Color.GREEN.
        val built = run(9, EnumHolder(Color.values(), null, emptyList()), "Color") as EnumDescriptor
        assertEquals(listOf("RED", "GREEN"), built.elementNames)
        assertEquals("Color.GREEN", built.getElementDescriptor(1).serialName)
        // A non-null stored descriptor is returned as is, even though a different serial name is
        // passed.
        assertSame(built, run(9, EnumHolder(Color.values(), built, emptyList()), "Other"))
        val annotations = listOf(SuggestedNames(null))
        // Kind 10 takes the serial name first and the holder second. It builds an OBJECT
        // descriptor that carries the holder's annotation list unchanged.
        val objectDescriptor = run(10, "Unit", EnumHolder(arrayOf<Any>(), null, annotations)) as BuiltDescriptor
        assertEquals("Unit OBJECT", "${objectDescriptor.serialName} ${objectDescriptor.kind}")
        assertEquals(annotations, objectDescriptor.annotations)
    }

    /**
     * Fake class descriptor whose element i is named p<i> and carries one SuggestedNames
     * annotation holding the i-th array, which may be null.
     */
    private fun described(vararg names: Array<String>?) = object : ClassDescriptor {
        override val serialName = "Shape"
        override val kind = DescriptorKind.CLASS
        override val elementNames = names.indices.map { "p$it" }
        override val elementDescriptors = emptyList<DescriptorSpec>()
        override fun annotationsAt(index: Int) = listOf(SuggestedNames(names[index]))
    }

    @Test
    fun suggestedNamesMapToTheirElementAndMayNotRepeat() {
        val json = ProcessorContext(null)
        // Kind 17 maps every suggested name to its element's index, and an element with a null
        // array adds nothing. Here a and b map to 0 and c maps to 2, skipping the null element at
        // index 1.
        assertEquals(mapOf("a" to 0, "b" to 0, "c" to 2), run(17, described(arrayOf("a", "b"), null, arrayOf("c")), json))
        // When no element suggests a name, the result is the shared EmptyMap instance.
        assertSame(EmptyMap, run(17, described(null), json))
        try {
            // Two elements suggesting the same name raise a SchemaException whose message names
            // both properties, p1 and p0.
            run(17, described(arrayOf("a"), arrayOf("a")), json)
            fail()
        } catch (e: SchemaException) {
            assertTrue(e.message!!.startsWith("The suggested name 'a' for property p1 is already one of the names for property p0 in "))
        }
    }

    @Test
    fun addressWidgetBindsItsViews() {
        val widget = ShippingInfoWidget(context)
        // Kind 16 binds the views inside the shipping widget, with the widget as root. The postal
        // code field is expected to sit directly inside its text input layout.
        val views = run(16, context, widget) as app.shipping.ShippingViews
        assertSame(widget, views.root)
        assertEquals(R.id.et_postal_code_aaw, views.etPostalCodeAaw.id)
        assertSame(views.tlPostalCodeAaw, views.etPostalCodeAaw.parent)
    }

    @Test
    fun pollingRefreshesOnlyAfterAFailure() {
        val viewModel = PollingViewModel()
        val activity = PollingActivity(lazy { viewModel })
        viewModel.state.value = PollingState(PollingStatus.Failed)
        // Kind 26 acts on a polling state from the derived factory. A Complete state leaves the
        // view model's Failed status untouched.
        run(26, activity, state.StateFactories.derived { PollingState(PollingStatus.Complete) })
        assertEquals(PollingStatus.Failed, viewModel.state.value.status)
        // A Failed state moves the view model back to Active, which is the refresh.
        run(26, activity, state.StateFactories.derived { PollingState(PollingStatus.Failed) })
        assertEquals(PollingStatus.Active, viewModel.state.value.status)
    }

    @Test
    fun requestIOExceptionBecomesAConnectionError() {
        // The logger fails the test on any debug call, so only the error path may log while the
        // request fails.
        val logger = object : RequestLogger {
            override fun debug(message: String) = fail()
            override fun error(message: String, throwable: Throwable?) {}
        }
        // Port 1 on localhost is not expected to accept a connection. Kind 27 must turn the
        // resulting IOException into ErrorCodes whose message names the URL.
        val url = "https://localhost:1/v1/tokens"
        try {
            run(27, NetworkRequestHolder(app.api.ApiConfig(), logger), ApiRequest(url, "GET", mapOf()))
            fail()
        } catch (e: ErrorCodes) {
            assertTrue(e.message!!.startsWith("IOException during API request to $url"))
        }
    }

    @Test
    fun otherKindsForward() {
        val got = ArrayList<Any?>()
        val take: (Any?) -> Unit = { got.add(it) }
        val event = object : app.events.ComposeEvent {}
        val theme = object : app.theme.ThemeEvent {}
        val entry = ListenerEntry(Destination(Destination.Info(1)), null, State.CREATED, null, "r", null)
        // Kinds 0 and 4 pass the second argument to the first callable. Kind 8 emits through the
        // sink, and kind 6 hands the entry to the subscription callback with save false.
        run(0, take, event)
        run(4, take, theme)
        run(8, app.sinks.EventSink { got.add(it) }, "emitted")
        run(6, app.googlepay.state.SubscriptionManager { e, save -> got.add(e to save) }, entry)
        // Kind 15 runs the first action and then the second, giving 1 then 2.
        run(15, app.functions.Action { got.add(1) }, app.functions.Action { got.add(2) })
        // Kind 13 passes a ComposableBlock to the callable instead of running the action at once.
        run(13, take, app.functions.Action { got.add("content") })
        ((got.last() as app.composable.ComposableBlock).block as Function2<Any?, Any?, Any?>).invoke(null, 0)
        // got[6] is the recorded ComposableBlock, so that slot is compared with itself.
        assertEquals(listOf(event, theme, "emitted", entry to false, 1, 2, got[6], "content"), got)
        val args = LinkSignupArguments(true, null, null, null, false, true, false, "l", "h", "m", null, null, "p", null, false, true, null, "c", false)
        val handler = object : app.actions.ActionHandler {}
        // Kind 14 returns a copy of the arguments with only the handler replaced.
        assertEquals(args.copy(handler = handler), run(14, args, handler))
        // Each pair maps a kind to its (first, second) arguments. These kinds return strings, and
        // only the part before the first dot is compared. Kind -1 is expected to give the same
        // prefix as kind 28.
        val braze = listOf(
            1 to (kotlin.jvm.internal.Ref.ObjectRef<Any?>() to kotlin.jvm.internal.Ref.ObjectRef<Any?>()), 7 to (String::class.java to HashSet<Any>()),
            11 to (mapOf(1 to 2).entries.first() to android.net.Uri.parse("u")), 12 to ("k" to com.braze.images.DefaultBrazeImageLoader()),
            18 to ("s" to android.view.View(context)), 19 to (com.braze.managers.d_2() to "s"), 20 to ("s" to com.braze.models.Banner()),
            21 to (com.braze.managers.h_2() to listOf<Any>()), 22 to (com.braze.managers.i_2() to "s"),
            23 to (com.braze.events.internal.t() to com.braze.managers.o0_2()), 24 to ("s" to com.braze.managers.y_2()),
            25 to (null to org.json.JSONArray()), 28 to ("s" to com.braze.enums.h_2.a), -1 to ("s" to arrayOf("x", "y")))
        assertEquals(listOf("h_2", "b_2", "DefaultBrazeImageLoader", "DefaultBrazeImageLoader", "g_2", "g_2", "h_2", "h_2", "i_2", "s0_2", "y_2", "g_2", "a_2", "a_2"),
            braze.map { (kind, args) -> (run(kind, args.first, args.second) as String).substringBefore('.') })
    }
}
