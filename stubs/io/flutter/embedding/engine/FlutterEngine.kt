// Stand-in for Flutter's FlutterEngine: holds the Dart executor whose binary messenger carries the channels, the plugins registered with it, and the platform views (flutter/platform_views) that the plugins register factories with.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.PluginRegistry
import io.flutter.plugin.platform.PlatformViewRegistry

class FlutterEngine(@JvmField val context: Context) {
    val dartExecutor = DartExecutor()
    val platformViews = PlatformViewRegistry(context)
    val plugins = PluginRegistry(FlutterPluginBinding(context.applicationContext, dartExecutor.binaryMessenger, platformViews))

    init {
        dartExecutor.binaryMessenger.androidHandlers["flutter/platform_views"] = io.flutter.plugin.common.MethodChannel.MethodCallHandler(platformViews::onMethodCall)
    }

    /** Detaches every plugin; the engine is not used afterwards. */
    fun destroy() = plugins.removeAll()
}
