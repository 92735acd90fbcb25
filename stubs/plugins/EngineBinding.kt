// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding under its renamed name: the app context, the engine's messenger and its platform view registry.
package plugins

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewRegistry

class EngineBinding(@JvmField val context: Context, @JvmField val messenger: BinaryMessenger, @JvmField val platformViewRegistry: PlatformViewRegistry)
