/*
 * Runs the plugin inside a real MainActivity started by Robolectric and talks to it as Dart would,
 * through callFromDart on the plugin channel and on per-view channels. Views are created through
 * flutter/platform_views, and card fields are filled in directly. createPaymentMethod or
 * createDigitalWalletPaymentMethod then answers with a map or an error. The publishable key comes
 * either from preferences loaded by initialize or from PublishableKeyStore.
 * PaymentConfigHolder.instance is cleared after each test so a key set in one test does not reach
 * the next.
 */
package app.googlepay

import android.view.View
import app.payment.callbacks.GooglePayLauncherArgs
import app.payment.model.CheckoutStatus
import cards.PaymentCardField
import com.evdatra.loyalty.dutch_bros_forge.MainActivity
import com.evdatra.loyalty.dutch_bros_forge.Reply
import com.evdatra.loyalty.dutch_bros_forge.callFromDart
import com.olo.olopay.controls.PaymentCardDetailsSingleLineView
import com.olo.olopay.internal.googlepay.GooglePayLauncherActivity
import io.flutter.plugin.common.MethodChannel
import java.time.Year
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.PublishableKeyStore
import paymentconfig.PaymentConfigHolder
import storage.PaymentModelPrefs

@RunWith(RobolectricTestRunner::class)
class OloPaySdkPluginTest {
    /**
     * Each test instance gets its own activity, brought to resumed by setup. The plugin is
     * therefore already in place when a test begins, which the first test relies on.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * checkoutStatus is passed as the enum's name and reappears as CheckoutStatus.Final in the
     * launcher's arguments.
     */
    private val googlePay = mapOf("merchantName" to "Coffee", "countryCode" to "US", "amount" to 500, "checkoutStatus" to "Final", "totalPriceLabel" to "Total")

    /**
     * Creates a platform view through the Dart-facing channel, checks that the reply echoes the
     * id, and returns the view the engine holds under that id.
     */
    private fun view(id: Int, viewType: String): View {
        assertEquals(id, activity.callFromDart("flutter/platform_views", "create", mapOf("id" to id, "viewType" to viewType)).value)
        return activity.flutterEngine.platformViews.views[id]!!.getView()!!
    }

    @After
    fun clearKey() {
        PaymentConfigHolder.instance = null
    }

    @Test
    fun registeredAtStartItMakesBothViewsAndStopsAnsweringOnceDetached() {
        assertTrue(view(1, GooglePayPlatformViewFactory.VIEW_TYPE) is com.olo.olopay.googlepay.GooglePayButton)
        assertTrue(view(2, OloPaySdkPlugin.CARD_VIEW_TYPE) is PaymentCardDetailsSingleLineView)
        // After the activity is destroyed, the plugin channel answers notImplemented.
        controller.destroy()
        assertTrue(activity.callFromDart(OloPaySdkPlugin.CHANNEL, "createDigitalWalletPaymentMethod", googlePay).notImplemented)
    }

    @Test
    fun aCardTypedIntoItsViewAnswersItsPaymentMethodOrErrorCode() {
        val card = view(2, OloPaySdkPlugin.CARD_VIEW_TYPE) as PaymentCardDetailsSingleLineView
        // The expiry is computed from the current year, so it is always in the future, while
        // nextYear - 2 is always in the past.
        val nextYear = Year.now().value + 1
        // Each call refills all three fields, so a later call with a different expiry starts from
        // the same card.
        fun create(expiration: String = "12/$nextYear"): Reply {
            card.p(PaymentCardField.CardNumber).setText("4242 4242 4242 4242")
            card.p(PaymentCardField.Expiration).setText(expiration)
            card.p(PaymentCardField.Cvv).setText("123")
            return activity.callFromDart("${OloPaySdkPlugin.CARD_VIEW_TYPE}:2", "createPaymentMethod")
        }
        // initialize loads the test environment's stored key.
        fun initialize(key: String) {
            PaymentModelPrefs(activity).preferences.edit().putString(PaymentModelPrefs.testKeyPref, key).commit()
            activity.callFromDart(OloPaySdkPlugin.CHANNEL, "initialize", mapOf("productionEnvironment" to false))
        }
        // Before initialize no key is set, so creation fails with an authentication error.
        assertEquals("AuthenticationError: No publishable key has been set", create().toString())
        initialize("sk_live_abc")
        // A key of the wrong kind is loaded but rejected, and the message repeats it.
        assertEquals("AuthenticationError: Invalid API Key provided: sk_live_abc", create().toString())
        initialize("pk_test_abc")
        // A four-digit year stays as typed.
        val method = create().value as Map<*, *>
        // The number is reported as Visa with last4 4242, the month and year come back as
        // integers, and the test environment gives productionEnvironment false.
        assertEquals(listOf("4242", "Visa", 12, nextYear, false), listOf(method["last4"], method["cardType"], method["expMonth"], method["expYear"], method["productionEnvironment"]))
        assertTrue((method["id"] as String).startsWith("pm_"))
        // Only the error code before the colon is compared.
        assertEquals("InvalidExpiration", create("12/${nextYear - 2}").error!!.substringBefore(':'))
    }

    @Test
    fun walletButtonClickStartsTheGooglePaySheetWhoseResultReachesDart() {
        // Saving the key directly lets this flow skip initialize.
        PublishableKeyStore.saveKey(activity, "pk_test_abc")
        val button = view(1, GooglePayPlatformViewFactory.VIEW_TYPE)
        val messenger = activity.flutterEngine.dartExecutor.binaryMessenger
        val reply = Reply()
        // The handler turns the button's click event into the createDigitalWalletPaymentMethod
        // call and passes reply along, so the final answer lands in it.
        messenger.dartHandlers["${GooglePayPlatformViewFactory.VIEW_TYPE}:1"] = MethodChannel.MethodCallHandler { call, _ ->
            if (call.method == "digitalWalletButtonClickedEvent") messenger.callFromDart(OloPaySdkPlugin.CHANNEL, "createDigitalWalletPaymentMethod", googlePay, reply)
        }
        button.performClick()
        // Robolectric records the launched intent instead of running it, so the test starts the
        // launcher activity from that intent itself.
        val started = shadowOf(activity.application).nextStartedActivity
        val launcher = Robolectric.buildActivity(GooglePayLauncherActivity::class.java, started).setup().get()
        // The launcher receives the amount, the status and the label taken from the googlePay map.
        assertEquals(GooglePayLauncherArgs(500, CheckoutStatus.Final, "Total"), launcher.c.payment)
        val method = reply.value as Map<*, *>
        // The method reaching Dart has last4 1111 and the digital-wallet flag set, and the
        // launcher is finishing once it has delivered the result.
        assertEquals(listOf("1111", true, false, true), listOf(method["last4"], method["isDigitalWallet"], method["productionEnvironment"], launcher.isFinishing))
    }
}
