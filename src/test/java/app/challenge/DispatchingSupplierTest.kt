/*
 * Exercises DispatchingSupplier, which is built from a target and an integer kind and whose
 * no-argument invoke does that kind's work on the target; run builds one and calls invoke once.
 * The tests group the kinds by theme: a shader text span, hashed intent parsing, small rules over
 * config and state, saved values and bundles, state-observer invalidation, SavedStateHandle
 * access, and polymorphic descriptors. The last test covers many forwarding kinds and ends with a
 * passive-challenge flow driven by ChallengeFlowResume and ChallengeFlowCollector.
 */
package app.challenge

import android.graphics.*
import android.os.Bundle
import android.text.TextPaint
import android.util.Base64
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.SavedStateHandle
import com.braze.enums.Gender
import com.stripe.android.challenge.PassiveChallengeActivity
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerActivity
import descriptors.*
import dialog.SheetController
import errors.AnalyticsException
import flow.StateFlowValue
import graphics.Dimensions
import app.text.ShaderTextSpan
import hashed.HashedIntentArgs
import keyconfig.PublishableKeyConfig
import kotlinx.coroutines.runBlocking
import listui.ScrollHost
import metadata.PaymentMetadata
import observe.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phone.PhoneFieldState
import routing.*
import saveable.*
import selection.SavedSelection
import sheet.*
import units.Spacing
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class DispatchingSupplierTest {
    private fun run(target: Any?, kind: Int) = DispatchingSupplier(target, kind).invoke()

    /**
     * Base64-encodes the text with flag 0 into HashedIntentArgs, the input that kind 5 parses.
     */
    private fun encoded(text: String) = HashedIntentArgs(Base64.encodeToString(text.toByteArray(), 0))

    @Test
    fun shaderTextSpanDrawsWithKind2sShaderForItsSize() {
        val sizes = ArrayList<Long>()
        val brush = object : drawing.ShaderFactory() {
            override fun createShader(size: Long): Shader = LinearGradient(0f, 0f, 1f, 0f, 0, -1, Shader.TileMode.CLAMP).also { sizes.add(size) }
        }
        val span = ShaderTextSpan(brush, 0.5f)
        val paint = TextPaint()
        // Before any size is set the span draws no shader, but it already applies its 0.5 alpha,
        // stored on the paint as 128.
        span.updateDrawState(paint)
        assertNull(paint.shader)
        assertEquals(128, paint.alpha)
        // Packs 10f into the high 32 bits and 20f into the low 32 bits of one Long.
        val size = (10f.toRawBits().toLong() shl 32) or 20f.toRawBits().toLong()
        span.color.value = Dimensions(size)
        // With a size present, the factory is asked once, for exactly that packed value, and its
        // gradient is set on the paint.
        span.updateDrawState(paint)
        assertTrue(paint.shader is LinearGradient)
        assertEquals(listOf(size), sizes)
        span.color.value = Dimensions(20f.toRawBits().toLong())
        // With 0 in the high half and 20f in the low half, kind 2 returns null.
        assertNull(run(span, 2))
    }

    @Test
    fun kind5ParsesTheHashedIntentIntoTwoParts() {
        // The value pi_1:secret decodes into the pair. Three colon-separated parts fail with
        // invalidHashedValueIncorrectFormat, and text that does not decode fails with
        // invalidHashedValueNotBase64; each failure is wrapped in a failed Result.
        assertEquals(Result.success("pi_1" to "secret"), run(encoded("pi_1:secret"), 5))
        val format = (run(encoded("a:b:c"), 5) as Result<*>).exceptionOrNull() as AnalyticsException
        assertEquals("invalidHashedValueIncorrectFormat", format.analyticsValue)
        val notBase64 = (run(HashedIntentArgs("a"), 5) as Result<*>).exceptionOrNull() as AnalyticsException
        assertEquals("invalidHashedValueNotBase64", notBase64.analyticsValue)
    }

    @Test
    fun smallRules() {
        // Kind 12 upper-cases the allowed countries and drops duplicates, so us, US and ca become
        // US and CA.
        assertEquals(setOf("US", "CA"), run(BillingConfig(CollectionMode.Automatic, AddressMode.Full, setOf("us", "US", "ca")), 12))
        // Kind 14 is true only when the metadata holds a SavedSelection; a plain string or null
        // metadata gives false.
        assertEquals(true, run(SelectionHolder(StateFlowValue(PaymentMetadata(null, listOf(), false, SavedSelection("pm_1")))), 14))
        assertEquals(false, run(SelectionHolder(StateFlowValue(PaymentMetadata(null, listOf(), false, "new"))), 14))
        assertEquals(false, run(SelectionHolder(StateFlowValue(null)), 14))
        val phone = PhoneFieldState(StateFlowValue("555"), AtomicReference("US"))
        // Kind 16 clears both the phone text and the selected country.
        run(phone, 16)
        assertEquals("", phone.textFieldState.value)
        assertNull(phone.selectedCountryState.get())
        // Kind 26 gives Spacing(8) for 2 and Spacing(0) for 0.
        assertEquals(Spacing(8), run(ScrollHost { 2 }, 26))
        assertEquals(Spacing(0), run(ScrollHost { 0 }, 26))
        // Kind 27 is true for the cached live key and false for a test key.
        // PublishableKeyConfig.cached is a static slot, so it is cleared at the end.
        PublishableKeyConfig.cached = PublishableKeyConfig("pk_live_1", null)
        assertEquals(true, run(inject.ValueProvider { PublishableKeyConfig.cached }, 27))
        assertEquals(false, run(inject.ValueProvider { PublishableKeyConfig("pk_test_1", null) }, 27))
        PublishableKeyConfig.cached = null
    }

    @Test
    fun kinds18And19SaveValuesAndTheRegistry() {
        // Kind 18 returns the saver's result for a set value, and throws Value should be
        // initialized when the value is null.
        assertEquals("saved 3", run(SaveableHolder({ _, value -> "saved $value" }, 3), 18))
        val error = runCatching { run(SaveableHolder({ _, value -> value }, null), 18) }.exceptionOrNull()
        assertEquals("Value should be initialized", error?.message)
        val registry = BundleOwner.Registry()
        // Kind 19 returns null while the registry is empty; after a registration it returns a
        // Bundle in which the key maps to a one-element ArrayList holding the provided value.
        assertNull(run(BundleOwner(registry), 19))
        registry.register("count") { 4 }
        assertEquals(arrayListOf(4), (run(BundleOwner(registry), 19) as Bundle).getSerializable("count"))
    }

    @Test
    fun kind20NotifiesEachInvalidatedScopeOncePerChange() {
        val observer = StateObserver()
        val seen = ArrayList<Any?>()
        val map = ScopeMap { seen.add(it) }
        observer.scopeMaps.add(map)
        (1..20).forEach { map.record("v$it", "scope$it") }
        observer.changed((1..20).map { "v$it" }.toSet())
        run(observer, 20)
        assertEquals((1..20).map { "scope$it" }.toSet(), seen.toSet())
        assertEquals(20, seen.size)
        assertEquals(0, map.invalidated.size)
    }

    @Test
    fun kind21GivesTheEntrysHandleOnlyWhileAttached() {
        val args = Bundle().apply { putString("id", "9") }
        val entry = ListenerEntry(Destination(Destination.Info(1)), args, State.RESUMED, object : ViewModelStoreProvider {}, "a", null)
        // The entry's lifecycle has not been raised yet, so asking for the handle throws.
        assertTrue(runCatching { run(entry, 21) }.exceptionOrNull()!!.message!!.startsWith("You cannot access the NavBackStackEntry's SavedStateHandle until"))
        entry.state.maxLifecycle = State.RESUMED
        entry.state.updateLifecycle()
        // Once the lifecycle is updated, the handle carries the entry's arguments, and later calls
        // return the same instance.
        val handle = run(entry, 21) as SavedStateHandle
        assertEquals("9", handle.get<String>("id"))
        assertSame(handle, run(entry, 21))
        entry.state.lifecycleRegistry.currentState = State.DESTROYED
        // After DESTROYED, access fails again, this time with a different message.
        assertTrue(runCatching { run(entry, 21) }.exceptionOrNull()!!.message!!.endsWith("after the NavBackStackEntry is destroyed."))
    }

    @Test
    fun kinds22And28DescribeAndHashThePolymorphicForm() {
        // Kind 22 wraps the serializer's descriptor in a contextual descriptor named after the
        // base class; kind 28 on the built descriptor returns its own hashCode.
        val descriptor = run(serializers.PolymorphicSerializer(Number::class, listOf()), 22) as ContextualDescriptor
        assertEquals("kotlinx.serialization.Polymorphic<Number>", descriptor.serialName)
        val built = descriptor.original as BuiltDescriptor
        assertEquals(built.hashCode(), run(built, 28))
    }

    @Test
    fun forwardingKindsAndTheChallengeFlow() {
        var dismissed = 0
        // Kind 6 invokes the function the controller returns and kind 7 invokes the click action,
        // so each adds one to the count.
        run(SheetController { { dismissed++ } }, 6)
        run(ui.ClickTarget { dismissed++ }, 7)
        assertEquals(2, dismissed)
        // Kind 10 names the gender after a fixed prefix.
        assertEquals("BrazeUser.r: MALE", run(Gender.MALE, 10))
        val factory = initializers.ClassInitializerBuilder(1).build()
        // Kinds 1 and 4 return their component's factory, and kind 3 returns the string the
        // activity was built with.
        assertSame(factory, run(ChallengeComponent(factory), 1))
        assertSame(factory, run(warmer.WarmerComponent(factory), 4))
        assertEquals("f", run(PassiveChallengeWarmerActivity("f"), 3))
        val internal = androidx.lifecycle.i_2().apply { m = 1 }
        run(internal, 8)
        // Kind 8 clears the field m.
        assertNull(internal.m)
        val store = object : androidx.lifecycle.ViewModelStoreOwner { override val viewModelStore = androidx.lifecycle.ViewModelStore() }
        // Kind 9 returns the same object on repeated calls for one store.
        assertSame(run(store, 9), run(store, 9))
        val context = RuntimeEnvironment.getApplication()
        // Kind 11 returns the shared preferences named DefaultPrefsRepository.
        assertSame(context.getSharedPreferences("DefaultPrefsRepository", 0), run(sheet.PrefsRepository(context), 11))
        val sheetModel = SheetViewModel(SheetArgs(SheetConfig()))
        run(sheetModel, 13)
        // Kind 13 sends exactly one DismissRequested event.
        assertSame(sheet.DismissRequested.INSTANCE, sheetModel.events.sent.single())
        // Kind 23 returns the state's value; kinds 25 and 29 return messages that start with fixed
        // prefixes.
        assertEquals(false, run(visibility.VisibilityHolder(state.ColorState(false)), 23))
        assertTrue((run(com.braze.storage.z_2(), 25) as String).startsWith("g_2.a: "))
        assertTrue((run(io.sentry.flutter.SafeReplayRecorderCallbacks(), 29) as String).startsWith("SentryFlutterPlugin.b: "))
        // Kind 15 reads the toggle state, kind 17 collapses the dropdown, and kind 24 detaches the
        // owner.
        assertEquals(true, run(toggle.ToggleState(state.ColorState(true)), 15))
        val expanded = state.ColorState(true)
        run(phone.DropdownField(expanded), 17)
        assertEquals(false, expanded.value)
        val owner = node.NodeOwnerImpl()
        run(owner, 24)
        assertTrue(!owner.attached)
        // Both activities share the factory string, but one view model yields a token and the
        // other fails with no token.
        val activities = listOf<suspend (PassiveChallengeActivity) -> Any>({ "token" }, { error("no token") })
            .map { PassiveChallengeActivity("factory", lazyOf(ChallengeViewModel(it))) }
        assertEquals("factory", run(activities[0], 0))
        // runBlocking lets the resume and collector lambdas finish for each activity before the
        // results are checked.
        runBlocking {
            for (activity in activities) {
                ChallengeFlowResume(activity).invoke(this)
                ChallengeFlowCollector(activity).invoke(this)
            }
        }
        // The first activity ends with a successful token result, and the second with the
        // failure's message.
        assertEquals(Result.success("token"), activities[0].result)
        assertEquals("no token", (activities[1].result as Result<*>).exceptionOrNull()!!.message)
    }
}
