// Stand-in for Flutter's MethodChannel: a named channel on a BinaryMessenger.
package io.flutter.plugin.common

open class MethodChannel(val messenger: BinaryMessenger, val name: String) {
    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    open fun setMethodCallHandler(handler: MethodCallHandler?) {
        if (handler == null) messenger.androidHandlers.remove(name) else messenger.androidHandlers[name] = handler
    }

    /** Sends a call to the Dart side; with no Dart handler the callback hears notImplemented. */
    open fun invokeMethod(method: String, arguments: Any?, callback: Result?) {
        val handler = messenger.dartHandlers[name]
        val result = callback ?: object : Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }
        if (handler == null) result.notImplemented() else handler.onMethodCall(MethodCall(method, arguments), result)
    }
}
