// Stand-in for Flutter's PluginRegistry: the engine's plugins by class, each attached once when added and detached when removed.
package io.flutter.embedding.engine.plugins

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

class PluginRegistry(private val binding: FlutterPluginBinding) {
    private val plugins = LinkedHashMap<Class<out FlutterPlugin>, FlutterPlugin>()

    fun add(plugin: FlutterPlugin) {
        if (plugins.containsKey(plugin.javaClass)) return
        plugins[plugin.javaClass] = plugin
        plugin.onAttachedToEngine(binding)
    }

    fun removeAll() {
        plugins.values.forEach { it.onDetachedFromEngine(binding) }
        plugins.clear()
    }
}
