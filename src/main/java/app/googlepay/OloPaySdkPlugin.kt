/*
 * Bridges the Flutter engine to the payment SDK. On attach it registers a factory for Google Pay
 * button views and one for single-line card views, gives each card view its own channel named
 * after its view id, and then listens on the plugin channel. initialize loads a publishable key on
 * the main-thread scope and answers null. createDigitalWalletPaymentMethod stores a result
 * callback on the launcher activity before starting it, so the sheet's outcome answers the pending
 * call. Detaching drops the handler and the callback and cancels the scope.
 */
package app.googlepay

import android.content.Context
import android.content.Intent
import app.payment.callbacks.GooglePayLauncherArgs
import app.payment.model.CheckoutStatus
import app.payment.model.GooglePayConfig
import app.payment.model.GooglePayEnvironment
import app.payment.model.PaymentFailure
import app.payment.model.PaymentSuccess
import app.payments.CardFormHandler
import app.payments.CardPaymentContinuation
import app.paymentsheet.Conversions
import config.Environment
import com.olo.olopay.controls.PaymentCardDetailsSingleLineView
import com.olo.olopay.internal.googlepay.GooglePayLauncherActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import publishablekey.PublishableKeyLoader

/**
 * The payment plugin: gives the engine the Google Pay button and the card-details view, whose
 * createPaymentMethod call answers with the card's payment method, and on its own channel loads the
 * publishable key for initialize and starts the Google Pay sheet for createDigitalWalletPaymentMethod.
 */
class OloPaySdkPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Set on attach; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var channel: MethodChannel? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Main.immediate runs a
     * launch at once when already on the main thread; cancelling on detach also stops card-payment
     * and key-loading work still running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        context = binding.applicationContext
        binding.platformViewRegistry.registerViewFactory(GooglePayPlatformViewFactory.VIEW_TYPE, GooglePayPlatformViewFactory(binding.binaryMessenger))
        // Each card view gets a CardFormHandler around a new single-line card view and a channel
        // named CARD_VIEW_TYPE plus ":" plus the view id, so view 3's calls arrive on
        // ".../PaymentCardDetailsSingleLineView:3".
        binding.platformViewRegistry.registerViewFactory(CARD_VIEW_TYPE, object : PlatformViewFactory() {
            override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
                val handler = CardFormHandler(PaymentCardDetailsSingleLineView(context))
                // Only createPaymentMethod is served, by handing result to a
                // CardPaymentContinuation launched on the plugin scope; any other method answers
                // notImplemented.
                MethodChannel(binding.binaryMessenger, "$CARD_VIEW_TYPE:$viewId").setMethodCallHandler { call, result ->
                    if (call.method == "createPaymentMethod") scope.launch { CardPaymentContinuation(handler, result).invoke() } else result.notImplemented()
                }
                return object : PlatformView {
                    override fun getView() = handler.view

                    override fun dispose() {}
                }
            }
        })
        // The plugin channel is kept so that detach can clear its handler.
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        // Dropping the stored callback means a sheet that finishes later answers no call.
        GooglePayLauncherActivity.onResult = null
        scope.cancel()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // A productionEnvironment argument that is absent or false picks the test environment;
        // only true picks production.
        val production = call.argument<Boolean>("productionEnvironment") == true
        if (call.method == "initialize") {
            // Loads the environment's publishable key (the stored one, else fetched) for the payment calls.
            scope.launch { PublishableKeyLoader().loadPublishableKey(context, if (production) Environment.Production else Environment.Test); result.success(null) }
            return
        }
        // Any method other than initialize and createDigitalWalletPaymentMethod answers
        // notImplemented.
        if (call.method != "createDigitalWalletPaymentMethod") return result.notImplemented()
        val environment = if (production) GooglePayEnvironment.Production else GooglePayEnvironment.Test
        // The !! makes a missing merchantName or countryCode throw NullPointerException out of
        // onMethodCall before any callback is set.
        val settings = GooglePayConfig(environment, call.argument("merchantName")!!, call.argument("countryCode")!!)
        // amount may arrive as any Number type and is converted with toLong. checkoutStatus must
        // match a CheckoutStatus constant name exactly or valueOf throws IllegalArgumentException.
        // totalPriceLabel may be null.
        val payment = GooglePayLauncherArgs(call.argument<Number>("amount")!!.toLong(), CheckoutStatus.valueOf(call.argument("checkoutStatus")!!), call.argument("totalPriceLabel"))
        // The sheet's result answers this call: the payment method's map, or the error's type.
        GooglePayLauncherActivity.onResult = {
            when (it) {
                is PaymentSuccess -> result.success(Conversions.toResultValue(it.method))
                is PaymentFailure -> result.error(it.error.type.name, it.error.message, null)
            }
        }
        // The callback is set before the activity starts so that the result has somewhere to go.
        // FLAG_ACTIVITY_NEW_TASK is required because context is the application context, not an
        // activity.
        context.startActivity(Intent(context, GooglePayLauncherActivity::class.java)
            .putExtra(GooglePayLauncherActivity.EXTRA_ARGS, GooglePayLauncherActivity.Args(settings, payment))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        /**
         * The plugin channel's name; the card views' channels instead extend CARD_VIEW_TYPE with
         * the view id.
         */
        const val CHANNEL = "com.olo.flutter.olo_pay_sdk"
        const val CARD_VIEW_TYPE = "com.olo.flutter.olo_pay_sdk/PaymentCardDetailsSingleLineView"
    }
}
