// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding under its renamed name: the app context and the engine's messenger.
package plugins

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger

class EngineBinding(@JvmField val context: Context, @JvmField val messenger: BinaryMessenger)
