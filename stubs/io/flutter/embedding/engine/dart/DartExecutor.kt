// Stand-in for Flutter's DartExecutor: its binary messenger carries the engine's channels.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

class DartExecutor {
    val binaryMessenger = BinaryMessenger()
}
