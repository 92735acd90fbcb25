/*
 * Tests DispatchCallable under Robolectric: built from an int kind and two arguments, it runs the
 * action for that kind on invoke. One case checks the page kind 18 opens for the default locale. A
 * table of kinds is only checked for a non-null result. The rest check effects that can be seen: a
 * regex match, an ActivityResultLauncher launch from the form without a kind, a view intent for a
 * URL, and an event passed to a function.
 */
package dispatch

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import com.braze.Braze
import com.braze.enums.Channel
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.ui.actions.brazeactions.steps.StepData
import elements.BankAccountElement
import events.UiEvent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import patterns.RegexPattern
import java.io.File
import java.net.URL
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DispatchCallableAndroidTest {
    /**
     * Built fresh for each test; nextStartedActivity reads the intents it started.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun opensTheAfterpayPageForTheFirstLocale() {
        val default = Locale.getDefault()
        // fr_CA gives the expected page name; finally restores the default so other tests keep it.
        Locale.setDefault(Locale.of("fr", "CA"))
        try {
            // Kind 18 returns Unit and starts a view intent.
            assertSame(Unit, DispatchCallable(18, BankAccountElement(), activity).invoke())
        } finally {
            Locale.setDefault(default)
        }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The page name is the locale's language and country joined by an underscore.
        assertEquals("https://static.afterpay.com/modal/fr_CA.html", intent.dataString)
    }

    @Test
    fun forwardingKindsReachTheirTargets() {
        val uri = Uri.parse("https://braze.test/a")
        // A mutable holder, used by kinds 2 and 14.
        val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = "ref" }
        val parent = FrameLayout(activity)
        // Kind 27 gets the view already inside its parent.
        val view = View(activity).also { parent.addView(it) }
        val cases = listOf(
            0 to (com.braze.requests.f_2("req") to com.braze.requests.framework.h_2("q")),
            1 to (linkedSetOf<Any>("a") to setOf<Any>("a")),
            2 to (ref to com.braze.storage.p_2("ref")),
            3 to (com.braze.storage.v_2("events") to com.braze.models.i_2("ev1")),
            4 to (com.braze.storage.v_2("events") to setOf<Any>("ev1")),
            5 to (uri to BitmapFactory.Options()),
            6 to (URL("https://braze.test/b") to BitmapFactory.Options()),
            7 to ("img" to Exception("gone")),
            8 to (ComponentName("p", "p.A") to Intent("go")),
            9 to (File("/tmp") to "x.html"),
            10 to ("v" to DispatchCallable::kind),
            11 to (com.braze.triggers.actions.g_2("t1") to com.braze.triggers.events.b_2("open")),
            12 to (com.braze.triggers.actions.a_2("t1") to "/tmp"),
            13 to ("https://braze.test/c" to mapOf("h" to "v")),
            14 to (com.braze.triggers.events.b_2("open") to ref),
            15 to (uri to Bundle()),
            16 to (Channel.PUSH to uri),
            17 to (1..2 to StepData(listOf("x"))),
            24 to (object : IInAppMessageZippedAssetHtml { override val assetsZipRemoteUrl = "zip" } to "/tmp/zip"),
            26 to (Braze() to activity),
            27 to (view to parent),
        )
        for ((kind, args) in cases) {
            // Only a non-null result is checked; the message names the failing kind.
            assertNotNull("kind $kind", DispatchCallable(kind, args.first, args.second).invoke())
        }
        // Kind 20: six digits match the pattern, so the result is true.
        assertEquals(true, DispatchCallable(20, RegexPattern("^[0-9]{6}$"), "123456").invoke())
        val launched = mutableListOf<String>()
        // Records each input instead of starting anything.
        val launcher = object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: ActivityOptionsCompat?) { launched += input }
        }
        // Without a kind, the three arguments launch the launcher with bank.
        DispatchCallable(activity, launcher, "bank").invoke()
        assertEquals(listOf("bank"), launched)
        // Kind 21 opens the URL in a started activity.
        DispatchCallable(21, activity, "https://pay.test/terms").invoke()
        assertEquals("https://pay.test/terms", shadowOf(activity).nextStartedActivity.dataString)
        val events = mutableListOf<Any?>()
        val event = UiEvent("shown")
        // Kind 25 hands the event to the function.
        DispatchCallable(25, { it: Any? -> events += it }, event).invoke()
        assertEquals(listOf(event), events)
    }
}
