// Stand-in for Flutter's FlutterPlugin and its FlutterPluginBinding (the app context, the engine's messenger and its platform view registry): the engine attaches and detaches the plugins registered with it.
package io.flutter.embedding.engine.plugins

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewRegistry

interface FlutterPlugin {
    fun onAttachedToEngine(binding: FlutterPluginBinding)

    fun onDetachedFromEngine(binding: FlutterPluginBinding)

    class FlutterPluginBinding(val applicationContext: Context, val binaryMessenger: BinaryMessenger, val platformViewRegistry: PlatformViewRegistry)
}
