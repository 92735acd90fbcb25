package app.googlepay

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/** Makes the Google Pay button views the Dart side asks for, each on its own channel. */
class GooglePayPlatformViewFactory(private val messenger: BinaryMessenger) : PlatformViewFactory() {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView =
        GooglePayPlatformView(context, messenger, viewId, args)

    companion object {
        const val VIEW_TYPE = "com.olo.flutter.olo_pay_sdk/DigitalWalletButton"
    }
}
