/*
 * Exercises several ActionLambda constructor overloads, some ending in an integer that picks the
 * case, by invoking each one on a target once and checking the visible effect. Depending on the
 * case, that effect is semantics properties written, bringIntoView requests counted, activities
 * started, PayButton state changed, attributes merged or a lifecycle observer attached.
 * Robolectric supplies the application context and records started activities. The shared counter
 * runs tracks how often the action lambda fired during a test.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import com.braze.BrazeUser
import com.google.android.gms.wallet.button.PayButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import routing.Destination
import routing.ListenerEntry
import state.ColorState

@RunWith(RobolectricTestRunner::class)
class ActionLambdaTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Incremented only by action, so each test compares it with the number of times a lambda
     * should have fired the action.
     */
    private var runs = 0
    private val action = { runs++ }

    /**
     * Records each set call into an insertion-ordered map, so the test can compare the whole set
     * of properties the lambda wrote.
     */
    private class Semantics(val properties: MutableMap<String, Any?> = LinkedHashMap()) : N0.x_2 {
        override fun set(key: String, value: Any?) = properties.set(key, value)
    }

    @Test
    fun semanticsTextAndDisabledEntry() {
        val text = ColorState(object : t9.c_2 {
            override fun j0(context: Context) = context.packageName
        })
        // With enabled true, the map must equal exactly one ContentDescription entry holding the
        // text resolved from the context.
        val enabled = Semantics().also { ActionLambda(context, true, text, 0).invoke(it) }
        assertEquals(mapOf("ContentDescription" to listOf(context.packageName)), enabled.properties)
        // The disabled variant writes an EditableText AnnotatedString; only its b field is checked
        // here.
        val disabled = Semantics().also { ActionLambda(context, false, text, 0).invoke(it) }
        assertEquals("", (disabled.properties["EditableText"] as androidx.compose.ui.text.AnnotatedString).b)
    }

    @Test
    fun focusLaunchesBringIntoViewOnlyWhenFocusedAndEnabled() {
        var requests = 0
        val requester = object : I.c_2 {
            override suspend fun bringIntoView() {
                requests++
            }
        }
        val scope = object : CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {}
        // The three cases are enabled and Active, enabled and Inactive, and disabled and Active,
        // and only the first may reach bringIntoView, so requests ends at 1. The Unconfined
        // dispatcher starts the launched work on the calling thread, so the count is ready without
        // waiting.
        listOf(true to m0.v_2.Active, true to m0.v_2.Inactive, false to m0.v_2.Active)
            .forEach { (enabled, focus) -> ActionLambda(scope, enabled, requester, 2).invoke(focus) }
        assertEquals(1, requests)
    }

    @Test
    fun linkTapRunsActionAndOpensTheFirstRange() {
        val terms = listOf(Q0.e_2("https://example.org/terms", 0, 5))
        ActionLambda(false, action, context).invoke(terms)
        ActionLambda(true, action, context).invoke(emptyList<Any>())
        // No activity has been started after the first two calls; the one with enabled true and an
        // empty list opens nothing.
        assertNull(shadowOf(context).nextStartedActivity)
        ActionLambda(true, action, context).invoke(terms)
        // Two of the three calls ran the action.
        assertEquals(2, runs)
        val opened = shadowOf(context).nextStartedActivity
        // The started intent is ACTION_VIEW, with the URL of the first list element as its data
        // string.
        assertEquals(listOf(Intent.ACTION_VIEW, "https://example.org/terms"), listOf(opened.action, opened.dataString))
    }

    @Test
    fun payButtonFollowsEnabledState() {
        val button = PayButton(context).apply { repeat(3) { addView(View(context)) } }
        // Enabled with height 48: the third child gets minimumHeight 48, alpha stays at 1, and a
        // click runs the action once.
        ActionLambda(48, true, action, 5).invoke(button)
        button.performClick()
        assertEquals(listOf(48, 1f, 1), listOf(button.getChildAt(2).minimumHeight, button.alpha, runs))
        // Disabled with a null height: the minimum height set earlier stays at 48, alpha drops to
        // 0.5, the button is disabled and it has no click listener.
        ActionLambda(null as Any?, false, action, 5).invoke(button)
        assertEquals(listOf(48, 0.5f, false, false), listOf(button.getChildAt(2).minimumHeight, button.alpha, button.isEnabled, button.hasOnClickListeners()))
    }

    @Test
    fun forwardingKindsReachTheirTargets() {
        val user = BrazeUser()
        // Two calls with the same key merge their JSON objects, so the custom attribute ends up
        // holding both a and b.
        ActionLambda("prefs", JSONObject("""{"a":1}"""), true).invoke(user)
        ActionLambda("prefs", JSONObject("""{"b":2}"""), true).invoke(user)
        assertEquals("""{"a":1,"b":2}""", user.customAttributes["prefs"].toString())

        val entry = g2.i_2(ListenerEntry(Destination(Destination.Info(1)), null, Lifecycle.State.CREATED, null, "a", null).state)
        // The invoke result is cast to A.S so it can later be disposed.
        val disposer = ActionLambda(entry, true, f0.o_2(), 3).invoke(V.J_2()) as A.S
        entry.h.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED)
        // After the move to STARTED, the second component of the result has seen ON_START.
        assertEquals(Lifecycle.Event.ON_START, (disposer.second as h2.k_2).lastEvent)
        disposer.dispose()
        // Disposing leaves the entry's lifecycle registry with no observers.
        assertFalse(entry.h.lifecycleRegistry.observerCount > 0)
    }
}
