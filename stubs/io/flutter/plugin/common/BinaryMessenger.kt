// Stand-in for Flutter's BinaryMessenger: carries method calls in process between the Android side and the Dart side, which tests and the start example play.
package io.flutter.plugin.common

open class BinaryMessenger {
    /** Handlers that the Android side sets, by channel name. */
    val androidHandlers = HashMap<String, MethodChannel.MethodCallHandler>()

    /** Handlers that the Dart side sets, by channel name. */
    val dartHandlers = HashMap<String, MethodChannel.MethodCallHandler>()

    /**
     * The Dart side calls [method] on [channel]; a channel with no handler answers notImplemented, and
     * a handler that throws is answered with an "error" reply carrying the exception's message.
     */
    fun callFromDart(channel: String, method: String, arguments: Any?, result: MethodChannel.Result) {
        val handler = androidHandlers[channel] ?: return result.notImplemented()
        try {
            handler.onMethodCall(MethodCall(method, arguments), result)
        } catch (e: RuntimeException) {
            result.error("error", e.message, null)
        }
    }
}
