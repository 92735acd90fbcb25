package W

import Pc.FlutterEngine

/** Registers the app's Flutter plugins with the engine. */
object GeneratedPluginRegistrant {
    @JvmStatic
    fun registerPlugins(flutterEngine: FlutterEngine) {
    }
}
