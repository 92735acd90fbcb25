package channel

/** Flutter's method-call Result under the name the plugin callbacks give it. */
typealias MethodResultCallback = io.flutter.plugin.common.MethodChannel.Result
