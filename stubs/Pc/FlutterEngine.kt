// Stand-in for Flutter's FlutterEngine: holds the Dart executor (c) whose binary messenger (f) carries the channels, the plugins registered with it, and the platform views (flutter/platform_views) that the plugins register factories with.
package Pc

import android.content.Context
import io.flutter.plugin.platform.PlatformViewRegistry
import plugins.EngineBinding
import plugins.EnginePlugin

class FlutterEngine(@JvmField val context: Context) {
    @JvmField val c = DartExecutor()
    val platformViews = PlatformViewRegistry(context)
    val plugins = PluginRegistry(EngineBinding(context.applicationContext, c.f, platformViews))

    init {
        c.f.androidHandlers["flutter/platform_views"] = io.flutter.plugin.common.MethodChannel.MethodCallHandler(platformViews::onMethodCall)
    }

    /** Detaches every plugin; the engine is not used afterwards. */
    fun destroy() = plugins.removeAll()
}

class DartExecutor {
    @JvmField val f = A.BinaryMessenger()
}

/** The engine's plugins by class: each is attached once when added and detached when removed. */
class PluginRegistry(private val binding: EngineBinding) {
    private val plugins = LinkedHashMap<Class<out EnginePlugin>, EnginePlugin>()

    fun add(plugin: EnginePlugin) {
        if (plugins.containsKey(plugin.javaClass)) return
        plugins[plugin.javaClass] = plugin
        plugin.onAttachedToEngine(binding)
    }

    fun removeAll() {
        plugins.values.forEach { it.onDetachedFromEngine(binding) }
        plugins.clear()
    }
}
