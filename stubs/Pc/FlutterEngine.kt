// Stand-in for Flutter's FlutterEngine: holds the Dart executor (c) whose binary messenger (f) carries the channels.
package Pc

import android.content.Context

class FlutterEngine(@JvmField val context: Context) {
    @JvmField val c = DartExecutor()
}

class DartExecutor {
    @JvmField val f = A.BinaryMessenger()
}
