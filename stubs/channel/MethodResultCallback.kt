// Stands in for Flutter's MethodChannel.Result under another name: the same type.
package channel

typealias MethodResultCallback = io.flutter.plugin.common.MethodChannel.Result
