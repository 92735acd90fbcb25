// Stands in for Flutter's io.flutter.plugin.common types under their renamed names: the same types.
package channels

typealias BinaryMessenger = io.flutter.plugin.common.BinaryMessenger
typealias MethodCall = io.flutter.plugin.common.MethodCall
typealias MethodCallHandler = io.flutter.plugin.common.MethodChannel.MethodCallHandler
typealias MethodChannel = io.flutter.plugin.common.MethodChannel
typealias MethodResult = io.flutter.plugin.common.MethodChannel.Result
