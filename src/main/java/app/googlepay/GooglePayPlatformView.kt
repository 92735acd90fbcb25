/*
 * Hosts a native Google Pay button inside a Flutter view and links it to Dart through a method
 * channel for each view. Construction inflates the button, sets this class as its click listener,
 * applies the creation params, and then opens a channel whose name includes viewId. Taps go to
 * Dart as digitalWalletButtonClickedEvent. Dart can send refreshUI with new params, which take the
 * same applyParams path. The last applied theme, type and radius are kept, so the button is
 * restyled only when one of them changes.
 */
package app.googlepay

import android.content.Context
import android.util.TypedValue
import android.view.View
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import com.evdatra.loyalty.R
import com.olo.olopay.googlepay.GooglePayButton
import io.flutter.plugin.platform.PlatformView
import java.util.Locale
import wallet.ButtonTheme
import wallet.ButtonType

/** * Platform view that presents a GooglePayButton to Flutter. */
internal class GooglePayPlatformView(
    context: Context,
    messenger: BinaryMessenger,
    viewId: Int,
    creationParams: Any?
) : PlatformView, MethodCallHandler, View.OnClickListener {

    private val button: GooglePayButton
    private val channel: MethodChannel

    /**
     * These stay null until the first call to applyParams with a map; after that they hold the
     * last values sent to the button.
     */
    private var buttonType: ButtonType? = null
    private var theme: ButtonTheme? = null
    private var cornerRadiusPx: Int? = null

    init {
        val view = View.inflate(context, R.layout.flutter_olopay_googlepay_button, null)
        button = view as GooglePayButton
        button.setOnClickListener(this)

        // This runs before channel is assigned, which works because applyParams never touches the
        // channel.
        applyParams(creationParams)

        channel = MethodChannel(messenger, "com.olo.flutter.olo_pay_sdk/DigitalWalletButton:$viewId")
        channel.setMethodCallHandler(this)

    }

    private fun applyParams(
        params: Any?
    ) {
        // Params that are not a map are ignored entirely, and the button keeps its state from the
        // layout.
        val map = params as? Map<*, *>

        map?.let {
            val displayMetrics = button.context.resources.displayMetrics

// Get theme
            val gpButtonTheme = map["GooglePayButtonTheme"] as? String ?: "dark"

            // Matching is case-insensitive through the ROOT locale, and any unknown text falls
            // back to Dark.
            val themeValue = when (gpButtonTheme.uppercase(Locale.ROOT)) {
                "LIGHT" -> ButtonTheme.Light
                "DARK" -> ButtonTheme.Dark
                else -> ButtonTheme.Dark
            }

// Get button type - defaults to Checkout
            val gpButtonType = map["GooglePayButtonType"] as? String ?: "checkout"

            // Any unrecognised type string falls back to Checkout.
            val typeValue = when (gpButtonType.uppercase(Locale.ROOT)) {
                "BUY" -> ButtonType.Buy
                "SUBSCRIBE" -> ButtonType.Subscribe
                "BOOK" -> ButtonType.Book
                "CHECKOUT" -> ButtonType.Checkout
                "DONATE" -> ButtonType.Donate
                "ORDER" -> ButtonType.Order
                "PAY" -> ButtonType.Pay
                "PLAIN" -> ButtonType.Plain
                else -> ButtonType.Checkout
            }

// Get corner radius - convert dp to pixels
            val cornerRadiusDp = map["GooglePayButtonCornerRadius"] as? Double
            // Only a Double is accepted; an Int or another type fails the safe cast and falls to
            // the default. For example, 12.0 dp at density 2.0 gives 24f px, and the 8dp default
            // at density 3.0 also gives 24f.
            val cornerRadiusPx = cornerRadiusDp?.let {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    it.toFloat(),
                    displayMetrics
                )
            } ?: (button.context.resources.displayMetrics.density * 8f) // default 8dp

// Enabled flag if provided
            val isEnabled = map["enabled"] as? Boolean

// Set enabled if provided
            if (isEnabled != null) {
                // The enabled flag is applied whether or not the style changes below.
                button.isEnabled = isEnabled
            }

// Assign and apply if any property changed
            val shouldUpdate =
                (theme != themeValue) || (buttonType != typeValue) || (this.cornerRadiusPx != cornerRadiusPx.toInt())

            // The radius is compared after toInt truncation, so 10.5 and 10.9 both count as 10 px.
            // The first call always updates, because the stored fields start as null.
            if (shouldUpdate) {
                theme = themeValue
                buttonType = typeValue
                this.cornerRadiusPx = cornerRadiusPx.toInt()

                // Both fields were assigned non-null values just above.
                button.n(
                    theme!!,
                    buttonType!!,
                    cornerRadiusPx.toInt()
                )
            }
        }
    }

    override fun getView(): View = button

    override fun dispose() {}

    override fun onClick(v: View) {
        // The event is sent with no arguments and no result callback, and nothing waits for a
        // reply from Dart.
        channel.invokeMethod("digitalWalletButtonClickedEvent", null, null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "refreshUI" -> {
                // A missing creationParams argument reads as null, so nothing is applied, but the
                // call still reports success.
                val params: Any? = call.argument("creationParams")
                params?.let { applyParams(it) }
                result.success(null)
            }

            else -> result.notImplemented()
        }
    }
}
