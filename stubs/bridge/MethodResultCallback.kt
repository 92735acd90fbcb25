// Stands in for Flutter's MethodChannel.Result under another name: the same type.
package bridge

typealias MethodResultCallback = io.flutter.plugin.common.MethodChannel.Result
