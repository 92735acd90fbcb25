// Stands in for Flutter's MethodChannel.Result under the name the plugin callbacks give it: the same type.
package channel

typealias MethodResultCallback = io.flutter.plugin.common.MethodChannel.Result
