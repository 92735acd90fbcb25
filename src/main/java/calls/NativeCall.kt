package calls

/** Flutter's MethodCall under the name the plugin callbacks give it. */
typealias NativeCall = io.flutter.plugin.common.MethodCall
