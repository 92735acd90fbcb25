// Stand-in for Flutter's MethodChannel under its renamed name; the same class as io.flutter.plugin.common.MethodChannel.
package channels

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

open class PlatformChannel(messenger: BinaryMessenger, name: String) : MethodChannel(messenger, name) {
    fun setHandler(handler: MethodCallHandler?) = setMethodCallHandler(handler)
}
