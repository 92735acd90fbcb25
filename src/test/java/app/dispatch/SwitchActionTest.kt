/*
 * Checks SwitchAction, which returns a value derived from the receiver it wraps, chosen by its
 * kind number. The test covers a set of kinds from 1 to 28 plus a fallback for an unlisted one.
 * PublishableKeyConfig.cached is static and shared by every test, and kind 6 fills it once and
 * then reuses it. For that reason clearCache resets it after each test.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle.State
import analytics.AnalyticsStorage
import com.braze.enums.DeviceKey
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.BrazeGeofence
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.stripe.android.view.CardNumberEditText
import core.ContextHolder
import events.*
import flow.StateFlowValue
import forms.ActionHandler
import integrity.IntegrityClient
import keyconfig.PublishableKeyConfig
import listeners.ListenerHolder
import network.ApiOptions
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import requests.RequestPayload
import routing.*
import ui.UiState
import webview.*

@RunWith(RobolectricTestRunner::class)
class SwitchActionTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun clearCache() {
        // Without this reset, a key loaded in one test would be returned by kind 6 in the next.
        PublishableKeyConfig.cached = null
    }

    @Test
    fun kind4MapsDefaultBillingDetailsSkippingNulls() {
        // The second and fourth address fields are null, so they are left out of the expected map.
        val address = ActionHandler.Address("1 Main St", null, "Portland", null, "97201", "US")
        val details = ActionHandler.BillingDetails("Ann", null, "555", address)
        assertEquals(
            mapOf("name" to "Ann", "phone" to "555", "line1" to "1 Main St", "city" to "Portland", "postal_code" to "97201", "country" to "US"),
            SwitchAction(ActionHandler(ActionHandler.Settings(true), details), 4).invoke(),
        )
        // With the flag false the result is an empty map, even though details are present.
        assertEquals(emptyMap<String, String>(), SwitchAction(ActionHandler(ActionHandler.Settings(false), details), 4).invoke())
    }

    @Test
    fun kind6LoadsThePublishableKeyOnceIntoTheSharedCache() {
        val prefs = context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE)
        // With nothing stored, kind 6 throws, and the message names the init call.
        val error = runCatching { SwitchAction(ContextHolder(context), 6).invoke() }.exceptionOrNull()
        assertEquals("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().", error?.message)
        prefs.edit().putString("key_publishable_key", "pk_test_1").putString("key_account_id", "acct_1").commit()
        // The first successful load also caches the account id.
        assertEquals("pk_test_1", SwitchAction(ContextHolder(context), 6).invoke())
        assertEquals("acct_1", PublishableKeyConfig.cached?.stripeAccountId)
        // Changing the stored key afterwards has no effect, because the cached value from the
        // first load is returned.
        prefs.edit().putString("key_publishable_key", "pk_test_2").commit()
        assertEquals("pk_test_1", SwitchAction(ContextHolder(context), 6).invoke())
    }

    @Test
    fun kind8PutsTheReferrerOverTheFactoryHeaders() {
        // Kind 8 adds a Referer taken from the args' url on top of the default headers, which
        // include Accept-Language.
        val headers = SwitchAction(AuthWebViewHost(AuthWebViewHost.Args("https://example.test")), 8).invoke() as Map<*, *>
        assertEquals("https://example.test", headers["Referer"])
        assertTrue(headers.containsKey("Accept-Language"))
        // A null url leaves Referer out entirely.
        val none = SwitchAction(AuthWebViewHost(AuthWebViewHost.Args(null)), 8).invoke() as Map<*, *>
        assertTrue("Referer" !in none)
    }

    @Test
    fun kind23AddsAnAttachObserverEachRun() {
        val entry = ListenerEntry(Destination(Destination.Info(1)), null, State.CREATED, null, "a", null)
        // Each run adds a new observer, so running twice gives two.
        SwitchAction(entry, 23).invoke()
        SwitchAction(entry, 23).invoke()
        assertEquals(2, entry.state.lifecycleRegistry.observerCount)
        // Both observers are gone once the registry's state is set to CREATED again.
        entry.state.lifecycleRegistry.currentState = State.CREATED
        assertEquals(0, entry.state.lifecycleRegistry.observerCount)
    }

    @Test
    fun kind28EncodesThePayload() {
        // Kind 28 encodes the payload map as a JSON object.
        assertEquals("""{"a":"1"}""", SwitchAction(RequestPayload(mapOf("a" to "1")), 28).invoke())
    }

    @Test
    fun forwardingKinds() {
        val calls = ArrayList<String>()
        SwitchAction(EventSink { calls.add("emit") }, 1).invoke()
        val holder = ListenerHolder()
        holder.listeners.add(ListenerHolder.Listener { calls.add("first") })
        holder.listeners.add(ListenerHolder.Listener { calls.add("second") })
        // Kind 22 calls every listener in list order, after kind 1 has emitted once.
        SwitchAction(holder, 22).invoke()
        assertEquals(listOf("emit", "first", "second"), calls)
        val flow = StateFlowValue(null)
        SwitchAction(EventStateHolder(flow), 2).invoke()
        // Kind 3 returns UiState.DEFAULT from the flow that kind 2 acted on through its holder.
        assertEquals(UiState.DEFAULT, SwitchAction(flow, 3).invoke())
        val field = CardNumberEditText().apply { I = true }
        assertEquals(true, SwitchAction(field, 5).invoke())
        val webState = AuthWebViewState()
        SwitchAction(webState, 7).invoke()
        assertTrue(webState.done)
        val geofence = BrazeGeofence()
        // Kind 9 returns the same value as BrazeGeofenceManager.k for that geofence.
        assertEquals(BrazeGeofenceManager.k(geofence), SwitchAction(geofence, 9).invoke())
        // Kinds 25 and 20 return a fixed label followed by the receiver's string form.
        assertEquals("g_2.a: MODEL", SwitchAction(DeviceKey.MODEL, 25).invoke())
        assertEquals("z_2.a: [x]", SwitchAction(linkedSetOf("x"), 20).invoke())
        assertTrue(SwitchAction(IntegrityClient(IntegrityClient.Environment(context)), 21).invoke() is StandardIntegrityManager)
        val options = ApiOptions()
        // Kind 27 returns the very options instance it wraps.
        assertSame(options, SwitchAction(options, 27).invoke())
        SwitchAction(AnalyticsStorage(context), 26).invoke().let {
            // Kind 26 returns the shared preferences file named here, opened in mode 0.
            assertSame(context.getSharedPreferences("StripeAnalyticsRequestV2Storage", 0), it)
        }
        // An unlisted kind, here 99, falls back to a label followed by the receiver's string form.
        assertTrue((SwitchAction(com.braze.models.o_2(), 99).invoke() as String).startsWith("a_2.b: "))
    }
}
