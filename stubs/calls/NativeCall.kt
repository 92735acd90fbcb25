// Stands in for Flutter's MethodCall under the name the plugin callbacks give it: the same type.
package calls

typealias NativeCall = io.flutter.plugin.common.MethodCall
