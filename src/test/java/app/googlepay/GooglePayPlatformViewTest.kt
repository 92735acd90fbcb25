/*
 * Drives the Google Pay platform view through a real Flutter engine. A create call on
 * flutter/platform_views with the factory's view type builds a GooglePayButton from the creation
 * params. A method channel keyed by the view id then updates the button and sends its clicks back
 * to Dart. Reply captures each answer so its value or string form can be checked.
 */
package app.googlepay

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import com.evdatra.loyalty.dutch_bros_forge.Reply
import com.olo.olopay.googlepay.GooglePayButton
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wallet.ButtonTheme
import wallet.ButtonType

@RunWith(RobolectricTestRunner::class)
class GooglePayPlatformViewTest {
    @Test
    fun engineMakesTheButtonWhichAnswersRefreshAndSendsClicks() {
        // Plugins are registered before any call, so a factory for the view type is available when
        // create arrives.
        val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also(GeneratedPluginRegistrant::registerPlugins)
        val messenger = engine.dartExecutor.binaryMessenger
        val params = mapOf("GooglePayButtonTheme" to "light", "GooglePayButtonType" to "pay", "GooglePayButtonCornerRadius" to 10.0, "enabled" to false)
        val created = Reply().also { messenger.callFromDart("flutter/platform_views", "create", mapOf("id" to 7, "viewType" to GooglePayPlatformViewFactory.VIEW_TYPE, "params" to params), it) }
        assertEquals(7, created.value)
        val button = engine.platformViews.views[7]!!.getView() as GooglePayButton
        val density = button.resources.displayMetrics.density
        // The radius param is in dp and the button stores pixels, so 10.0 becomes 10 times the
        // display density.
        assertEquals(listOf(ButtonTheme.Light, ButtonType.Pay, (10 * density).toInt(), false), listOf(button.theme, button.type, button.cornerRadius, button.isEnabled))

        val channel = "com.olo.flutter.olo_pay_sdk/DigitalWalletButton:7"
        // Missing keys fall back to their defaults; an integer radius is not taken.
        val refreshed = Reply().also { messenger.callFromDart(channel, "refreshUI", mapOf("creationParams" to mapOf("GooglePayButtonType" to "BUY", "GooglePayButtonCornerRadius" to 12)), it) }
        assertEquals("success(null)", refreshed.toString())
        // Theme falls back to Dark and the radius to 8 dp, BUY maps to Buy, and enabled stays
        // false.
        assertEquals(listOf(ButtonTheme.Dark, ButtonType.Buy, (8 * density).toInt(), false), listOf(button.theme, button.type, button.cornerRadius, button.isEnabled))
        // Any method other than refreshUI answers notImplemented.
        assertEquals("notImplemented", Reply().also { messenger.callFromDart(channel, "other", null, it) }.toString())

        val heard = mutableListOf<String>()
        // A Dart-side handler on the view's channel records what the button sends when clicked.
        messenger.dartHandlers[channel] = MethodChannel.MethodCallHandler { call, _ -> heard += call.method }
        button.performClick()
        assertEquals(listOf("digitalWalletButtonClickedEvent"), heard)
    }
}
