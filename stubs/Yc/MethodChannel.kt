// Stand-in for Flutter's MethodChannel under its obfuscated name; the same class as io.flutter.plugin.common.MethodChannel.
package Yc

import io.flutter.plugin.common.BinaryMessenger

open class MethodChannel(messenger: BinaryMessenger, name: String) : io.flutter.plugin.common.MethodChannel(messenger, name)
