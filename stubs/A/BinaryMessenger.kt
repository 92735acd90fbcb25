// Stand-in for Flutter's BinaryMessenger under its obfuscated name; the same class as io.flutter.plugin.common.BinaryMessenger.
package A

open class BinaryMessenger : io.flutter.plugin.common.BinaryMessenger()
