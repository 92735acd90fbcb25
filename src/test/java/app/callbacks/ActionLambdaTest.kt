package app.callbacks

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import com.braze.BrazeUser
import com.google.android.gms.wallet.button.PayButton
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routing.Destination
import routing.ListenerEntry
import state.ColorState

@RunWith(RobolectricTestRunner::class)
class ActionLambdaTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private var runs = 0
    private val action = Jd.a_2 { runs++ }

    private class Semantics : N0.x_2 {
        val properties = LinkedHashMap<String, Any?>()
        override fun set(key: String, value: Any?) {
            properties[key] = value
        }
    }

    @Test
    fun semanticsTextAndDisabledEntry() {
        val text = ColorState(object : t9.c_2 {
            override fun j0(context: Context) = context.packageName
        })
        val enabled = Semantics()
        ActionLambda(context, true, text, 0).invoke(enabled)
        assertEquals(mapOf("ContentDescription" to listOf(context.packageName)), enabled.properties)
        val disabled = Semantics()
        ActionLambda(context, false, text, 0).invoke(disabled)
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
        val scope = object : Vd.B_2 {
            override val coroutineContext = Dispatchers.Unconfined
        }
        ActionLambda(scope, true, requester, 2).invoke(m0.v_2.Active)
        ActionLambda(scope, true, requester, 2).invoke(m0.v_2.Inactive)
        ActionLambda(scope, false, requester, 2).invoke(m0.v_2.Active)
        assertEquals(1, requests)
    }

    @Test
    fun linkTapRunsActionAndOpensTheFirstRange() {
        ActionLambda(false, action, context).invoke(listOf(Q0.e_2("https://example.org/terms", 0, 5)))
        assertEquals(0, runs)
        assertNull(shadowOf(context).nextStartedActivity)

        ActionLambda(true, action, context).invoke(emptyList<Any>())
        ActionLambda(true, action, context).invoke(listOf(Q0.e_2("https://example.org/terms", 0, 5)))
        assertEquals(2, runs)
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/terms", opened.dataString)
        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test
    fun payButtonFollowsEnabledState() {
        val button = PayButton(context)
        repeat(3) { button.addView(View(context)) }
        ActionLambda(48, true, action, 5).invoke(button)
        assertEquals(48, button.getChildAt(2).minimumHeight)
        assertEquals(1f, button.alpha)
        assertTrue(button.performClick())
        assertEquals(1, runs)

        ActionLambda(null as Any?, false, action, 5).invoke(button)
        assertEquals(48, button.getChildAt(2).minimumHeight)
        assertEquals(0.5f, button.alpha)
        assertFalse(button.isEnabled)
        assertFalse(button.hasOnClickListeners())
    }

    @Test
    fun forwardingKindsReachTheirTargets() {
        val user = BrazeUser()
        ActionLambda("prefs", JSONObject("""{"a":1}"""), true).invoke(user)
        ActionLambda("prefs", JSONObject("""{"b":2}"""), true).invoke(user)
        assertEquals("""{"a":1,"b":2}""", user.customAttributes["prefs"].toString())

        val listener = ListenerEntry(Destination(Destination.Info(1)), null, Lifecycle.State.CREATED, null, "a", null)
        val entry = g2.i_2(listener.state)
        val disposer = ActionLambda(entry, true, f0.o_2(), 3).invoke(V.J_2()) as A.S
        val observer = disposer.second as h2.k_2
        assertEquals(1, entry.h.j.observerCount)
        entry.h.j.setCurrentState(Lifecycle.State.STARTED)
        assertEquals(Lifecycle.Event.ON_START, observer.lastEvent)
        disposer.dispose()
        assertEquals(0, entry.h.j.observerCount)
    }
}
