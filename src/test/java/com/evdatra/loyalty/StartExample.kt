/*
 * Plays the app's start end to end under Robolectric, printing replies and notifications rather
 * than asserting. The card view is asked for a payment method before and after initialize fetches
 * a key from a local PublishableKeyServer. Then the wallet button is clicked, the started Google
 * Pay activity is run, and OrderStatusService is driven through its timers on the main looper.
 * Steps must keep this order, since later ones read views, keys and started intents left by
 * earlier ones.
 */
package com.evdatra.loyalty

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import cards.PaymentCardField
import com.evdatra.loyalty.dutch_bros_forge.MainActivity
import com.evdatra.loyalty.dutch_bros_forge.OrderStatusService
import com.evdatra.loyalty.dutch_bros_forge.Reply
import com.evdatra.loyalty.dutch_bros_forge.callFromDart
import com.evdatra.loyalty.dutch_bros_forge.orderArguments
import com.olo.olopay.controls.PaymentCardDetailsSingleLineView
import com.olo.olopay.internal.googlepay.GooglePayLauncherActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit
import keyserver.PublishableKeyServer
import paymentconfig.PaymentConfigHolder

/** The app's start in its host: launches MainActivity, plays the Dart side, prints what the app answers and posts. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // At 36 MainActivity also registers live_activity, which MainActivityTest shows is absent
        // at 35.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 36)
        // Without this grant, startLiveActivity answers PERMISSION_DENIED and starts no service.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun show(what: String, notification: Notification) =
            println("notification $what: ${notification.extras.getString(Notification.EXTRA_TITLE)} | ${notification.extras.getString(Notification.EXTRA_TEXT)}")
        fun call(channel: String, method: String, arguments: Any? = null) =
            println("$channel/$method -> ${activity.callFromDart(channel, method, arguments)}")

        call("device_info_repository", "getDeviceId")
        call("memory_state", "isLowMemoryState")
        call("vibration", "hasVibrator")
        call("flutter/platform_views", "create", mapOf("id" to 1, "viewType" to "com.olo.flutter.olo_pay_sdk/DigitalWalletButton", "params" to mapOf("GooglePayButtonType" to "buy")))
        call("com.olo.flutter.olo_pay_sdk/DigitalWalletButton:1", "refreshUI", mapOf("creationParams" to mapOf("enabled" to true)))
        call("flutter/platform_views", "create", mapOf("id" to 2, "viewType" to "com.olo.flutter.olo_pay_sdk/PaymentCardDetailsSingleLineView"))
        val card = activity.flutterEngine.platformViews.views[2]!!.getView() as PaymentCardDetailsSingleLineView
        mapOf(PaymentCardField.CardNumber to "4242 4242 4242 4242", PaymentCardField.Expiration to "12/2040", PaymentCardField.Cvv to "123").forEach { (field, text) -> card.p(field).setText(text) }
        // The same call is repeated after initialize, so the two printed replies show what the key
        // changes.
        call("com.olo.flutter.olo_pay_sdk/PaymentCardDetailsSingleLineView:2", "createPaymentMethod")
        // Answers the dev key URL from resources with a test key; use closes the server when the
        // block ends.
        PublishableKeyServer.serve(mapOf(app.getString(R.string.dev_publishable_key_url) to "pk_test_start")).use {
            val reply = activity.callFromDart("com.olo.flutter.olo_pay_sdk", "initialize", mapOf("productionEnvironment" to false))
            while (PaymentConfigHolder.instance == null) Thread.sleep(10) // the key is fetched off the main thread
            // Runs what was posted back to the main thread before reply is printed.
            ShadowLooper.idleMainLooper()
            println("com.olo.flutter.olo_pay_sdk/initialize -> $reply")
        }
        call("com.olo.flutter.olo_pay_sdk/PaymentCardDetailsSingleLineView:2", "createPaymentMethod")
        val messenger = activity.flutterEngine.dartExecutor.binaryMessenger
        val googlePay = Reply()
        // A Dart-side handler on the button's channel: when the app calls it, it answers by
        // calling createDigitalWalletPaymentMethod with googlePay as that call's reply.
        messenger.dartHandlers["com.olo.flutter.olo_pay_sdk/DigitalWalletButton:1"] = MethodChannel.MethodCallHandler { _, _ ->
            messenger.callFromDart("com.olo.flutter.olo_pay_sdk", "createDigitalWalletPaymentMethod", mapOf("merchantName" to "Coffee", "countryCode" to "US", "amount" to 500, "checkoutStatus" to "Final"), googlePay)
        }
        activity.flutterEngine.platformViews.views[1]!!.getView()!!.performClick()
        // Runs the activity from the last intent the app started, before googlePay is printed.
        Robolectric.buildActivity(GooglePayLauncherActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        println("com.olo.flutter.olo_pay_sdk/createDigitalWalletPaymentMethod -> $googlePay")
        call("live_activity", "startLiveActivity", orderArguments)
        // Built from the intent startLiveActivity started, then created and started with flags 0
        // and startId 1.
        val controller = Robolectric.buildService(OrderStatusService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        val service = controller.get()
        show("foreground", shadowOf(service).lastForegroundNotification)
        // 120 s is secondsUntilReady in orderArguments; OrderStatusServiceTest expects the ready
        // title at this point.
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS)
        show("after 120 s", notifications.getNotification(1001))
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        println("service stopped: ${shadowOf(service).isStoppedBySelf}")
        // stopSelf alone leaves the service alive under Robolectric, so destroy runs its teardown.
        controller.destroy()
        show("5 min later, service gone", notifications.getNotification(1001))
        call("order_activity", "launchOrderActivity", orderArguments + ("orderId" to "B42"))
        // orderId alone lacks required arguments, so this call answers INVALID_ARGS and starts
        // nothing.
        call("order_activity", "launchOrderActivity", mapOf("orderId" to "B43"))
        // The intent from startLiveActivity was already taken for buildService, so this reads the
        // one from the B42 call.
        println("service started again: ${shadowOf(app).nextStartedService?.getStringExtra("orderId")}")
    }
}
