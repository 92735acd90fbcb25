/*
 * Checks ActionLambda, which takes a target object and an integer kind and, when invoked with one
 * input, performs the action that kind selects on that target. Each test builds a real or
 * Robolectric-backed target, calls the run helper, and asserts on the returned value or on the
 * target's changed state. The kinds cover parsing capture modes, showing images, closing a screen,
 * prefix lookup, shutting down a recompose scheduler, building address forms, validation, and many
 * plain forwarding calls.
 */
package app.payment.callbacks

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import app.callbacks.*
import app.coroutines.CancellableJob
import capture.CaptureMode
import collection.ObjectSet
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.banners.BannerView
import com.evdatra.loyalty.R
import com.olo.olopay.internal.googlepay.GooglePayLauncherActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import common.HostInfo
import elements.PrefixElement
import elements.PrefixEntry
import fields.FieldId
import font.FontFamilyRef
import font.FontWeightValue
import forms.FieldValue
import kotlinx.coroutines.Job
import manage.ManageUiState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import replay.SessionReplayConfig
import runtime.ConnectionStatus
import runtime.RecomposeScheduler
import search.AddressSearch

@RunWith(RobolectricTestRunner::class)
class ActionLambdaTest {
    /**
     * The kind number alone picks the behaviour, so the same target class can appear with
     * different kinds.
     */
    private fun run(call: Any, id: Int, input: Any?) = ActionLambda(call, id).invoke(input)

    @Test
    fun captureModeParsedAndImageShownOrHidden() {
        val config = SessionReplayConfig(CaptureMode.NEVER)
        run(config, 2, "identifiedOnly")
        // An unrecognised value is ignored: after "sometimes" the mode is still IDENTIFIED_ONLY
        // from the previous call.
        run(config, 2, "sometimes")
        assertEquals(CaptureMode.IDENTIFIED_ONLY, config.captureMode)
        val image = ImageView(RuntimeEnvironment.getApplication())
        run(image, 6, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertEquals(View.VISIBLE, image.visibility)
        // A null bitmap hides the image with GONE rather than INVISIBLE, so it takes no layout
        // space.
        run(image, 6, null)
        assertEquals(View.GONE, image.visibility)
    }

    @Test
    fun manageBackDroppedWhileBusy() {
        val activity = Robolectric.buildActivity(ManageActivity::class.java).create().get()
        // While the state reports busy, the back action must leave the activity open.
        activity.n().stateHolder.value = ManageUiState(true)
        run(activity, 7, null)
        assertFalse(activity.isFinishing)
        activity.n().stateHolder.value = ManageUiState(false)
        run(activity, 7, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun prefixMatchIsCaseSensitive() {
        val banks = PrefixElement(listOf(PrefixEntry("ab", "Lower"), PrefixEntry("AB", "Upper")))
        // Only the exact-case prefix matches, so "AB12" skips the lowercase "ab" entry.
        assertEquals("Upper", run(banks, 13, "AB12"))
        // When no prefix matches, the result is null.
        assertNull(run(banks, 13, "xy"))
    }

    @Test
    fun recomposerShutsDownWithOrWithoutRunner() {
        val idle = RecomposeScheduler(ConnectionStatus.Idle, null)
        val cause = IllegalStateException("effect failed")
        run(idle, 21, cause)
        assertEquals(ConnectionStatus.ShutDown, idle.state.value)
        // With no runner, the given cause is wrapped, so it shows up as the cause of closeCause
        // rather than as closeCause itself.
        assertSame(cause, idle.closeCause!!.cause)
        val job = Job()
        val running = RecomposeScheduler(ConnectionStatus.Idle, CancellableJob(job))
        run(running, 21, cause)
        // The cancelled job completes at once, and DispatchingLambda 14 finishes the shutdown.
        assertTrue(job.isCancelled)
        assertEquals(ConnectionStatus.ShutDown, running.state.value)
        // With a running job, the cause is stored directly, without wrapping.
        assertSame(cause, running.closeCause)
    }

    private fun addressForm(search: AddressSearch): Pair<AddressFormController, FormFieldElement> {
        val line = FormFieldElement(FieldId.Line1, FormFieldState(SearchState()))
        // Only "US" has a field list, so choosing any other country yields an empty list.
        val registry = FieldRegistry(linkedMapOf("US" to listOf<FormField>(line)), arrayListOf(FormFieldElement(FieldId.Name, FormFieldState(null))))
        val country = CountryElement(CountryController(CountrySelection(null)))
        return AddressFormController(country, registry, search, "places-key", mapOf(FieldId.Line1 to "1 Main St")) to line
    }

    @Test
    fun countryChangeSelectsFieldsAndShowsSearchIcon() {
        var searched = false
        val (controller, line) = addressForm(AddressSearch(setOf("US")) { searched = true })
        val state = controller.buildState(mapOf(FieldId.Line1 to "1 Main St"), controller.resolveInputMode(emptyMap(), false))
        // Choosing US returns that country's fields and stores the selection on the country
        // controller.
        assertEquals(listOf(line), run(state, 25, "US"))
        assertEquals("US", state.countryElement.controller.selection.selected)
        assertEquals("1 Main St", line.value)
        val icon = (line.controller.content as SearchState).trailingIcon.value as SearchIcon
        assertEquals(R.drawable.stripe_ic_search, icon.icon)
        assertEquals(R.string.stripe_address_search_content_description, icon.contentDescription)
        // Clicking the search icon calls the AddressSearch callback.
        icon.onClick()
        assertTrue(searched)
        assertEquals(emptyList<FormField>(), run(state, 25, "FR"))
        // A null country gives a list of one field rather than an empty list.
        assertEquals(1, (run(state, 25, null) as List<*>).size)
        // A state built with a null input mode leaves the line field with no trailing icon after
        // US is chosen.
        run(controller.buildState(emptyMap(), null), 25, "US")
        assertNull((line.controller.content as SearchState).trailingIcon.value)
    }

    @Test
    fun fieldEventMergesValuesAndRebuildsOnlyOnChange() {
        val (controller, _) = addressForm(AddressSearch(setOf("US")) {})
        val before = controller.state.value
        // An update equal to the current values must not rebuild the state, so the same state
        // object is kept.
        run(controller, 26, ValueUpdate(mapOf(FieldId.Line1 to "1 Main St")))
        assertSame(before, controller.state.value)
        // A user interaction sets the interacted flag, merges its values over the existing ones,
        // and clears the input mode.
        run(controller, 26, UserInteraction(mapOf(FieldId.Country to "CA")))
        val after = controller.state.value as AddressFormState
        assertTrue(controller.userInteracted)
        assertEquals("CA", controller.countrySelection.selected)
        assertEquals(mapOf(FieldId.Line1 to "1 Main St", FieldId.Country to "CA"), after.initialValues)
        assertNull(after.inputMode)
    }

    @Test
    fun requiredCheckboxAndOtpLength() {
        // A required box left unchecked yields the required-field error; a checked box, or a box
        // that is not required, yields null.
        assertEquals(ErrorMessage(R.string.stripe_field_required, null), run(RequiredFieldRule(true), 27, false))
        assertNull(run(RequiredFieldRule(true), 27, true))
        assertNull(run(RequiredFieldRule(false), 27, false))
        // Six digits mark the OTP field complete and five do not; kinds 99 and 29 are both
        // asserted to behave this way.
        assertEquals(listOf(FieldId.Name to FieldValue("123456", true)), run(OtpElement(FieldId.Name), 99, "123456"))
        assertEquals(listOf(FieldId.Name to FieldValue("12345", false)), run(OtpElement(FieldId.Name), 29, "12345"))
    }

    @Test
    fun forwardingKinds() {
        val context = RuntimeEnvironment.getApplication()
        val googlePay = Robolectric.buildActivity(GooglePayLauncherActivity::class.java).get()
        val result = app.payment.model.PaymentFailure(app.payment.model.GooglePayError(Exception("x"), app.payment.model.GooglePayErrorType.NetworkError))
        // Kind 0 stores the given result on the activity.
        run(googlePay, 0, result)
        assertSame(result, googlePay.result)
        assertEquals("h0_2.a: key", run(com.braze.storage.h0_2(), 1, "key"))
        val user = BrazeUser().apply { customAttributeArrays["tags"] = mutableListOf("a", "b") }
        // Returns true for a user whose "tags" attribute array holds "a".
        assertEquals(true, run(StepData(listOf("tags", "a")), 3, user))
        val banner = BannerView(context)
        // A double input becomes the banner's minimum height, so 42.0 gives 42.
        run(banner, 4, 42.0)
        assertEquals(42, banner.minimumHeight)
        var block: Any? = null
        run(blocks.BlockHost { block = it }, 5, content.BlockContent("hi"))
        assertEquals(app.blocks.BlockContent("hi"), block)
        // Kind 8 applies the reducer to the held value, so 2 plus 1 gives 3.
        assertEquals(3, run(manage.ManageStateHolder(2), 8, reducer.StateReducer { (it as Int) + 1 }))
        assertEquals("v", run(providers.DeferredValue { "v" }, 9, null))
        val link = LinkActivity().apply { c = checkout.SelectionViewModel("card") }
        run(link, 10, null)
        assertEquals("card", link.c!!.selection)
        assertEquals("s", run(checkout.CheckoutViewModel("s"), 11, null))
        assertEquals(listOf(FieldId.Name to FieldValue("x")), run(elements.ElementHolder(FieldId.Name), 12, FieldValue("x")))
        assertEquals(listOf(FieldId.City to FieldValue("y")), run(elements.AddressHolder(FieldId.City), 15, FieldValue("y")))
        // The handler doubles its input, so 7 gives 14.
        assertEquals(14, run(handlers.IntHandler { it * 2 }, 16, 7))
        var loads = 0
        val resolver = font.FontResolverImpl { loads++ }
        // The resolver returns a result without loading anything: the family's load lambda would
        // throw, and the load counter stays at 0.
        assertNotNull(run(resolver, 17, fonts.FontRequest(FontFamilyRef("serif") { error("no load") }, FontWeightValue(400), 0, 0, null)))
        assertEquals(0, loads)
        val host = HostInfo(googlePay)
        assertSame(host, (run(host, 18, host) as hosts.HostWrapper).host)
        val store = billing.BillingStore()
        assertSame(store, (run(store, 19, checkoutdata.CheckoutData(5, "usd")) as results.PaymentResultHolder).loader.store)
        val recorder = runtime.ChangeRecorder()
        run(recorder, 20, "changed")
        assertEquals(setOf("changed"), recorder.changes)
        val set = ObjectSet<Any?>()
        val tracker = tracking.Tracker()
        run(set, 22, tracker)
        assertTrue(tracker in set && tracker.flags == 4)
        val launcher = object : ActivityResultLauncher<Any?>() {
            override fun launch(input: Any?, options: androidx.core.app.ActivityOptionsCompat?) {}
        }
        // With a launcher present the wrapper carries that launcher; with null the wrapper still
        // carries the host.
        assertSame(launcher, (run(launchers.LauncherOwner(launcher), 23, host) as hosts.HostWrapper).launcher)
        assertSame(host, (run(launchers.LauncherOwner(null), 23, host) as hosts.HostWrapper).host)
        // Here the launcher comes out of a registry that is created lazily.
        assertSame(launcher, (run(inject.LazyHolder { registry.LauncherRegistry(launcher) }, 24, host) as hosts.HostWrapper).launcher)
        // A boolean true becomes the string "true" and is marked complete.
        assertEquals(listOf(FieldId.State to FieldValue("true", true)), run(ToggleField(FieldId.State), 28, true))
    }
}
