// Stands in for Flutter's platform views: a native view shown in the Flutter UI, the factories that make them by view type, and the registry the engine keeps.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View

interface PlatformView {
    fun getView(): View?

    fun dispose()
}

abstract class PlatformViewFactory {
    abstract fun create(context: Context, viewId: Int, args: Any?): PlatformView
}

/** The factories by view type, and the views made for the Dart side by id. */
class PlatformViewRegistry(private val context: Context) {
    private val factories = HashMap<String, PlatformViewFactory>()
    val views = HashMap<Int, PlatformView>()

    fun registerViewFactory(viewType: String, factory: PlatformViewFactory): Boolean =
        factories.putIfAbsent(viewType, factory) == null

    /** Answers the Dart side's flutter/platform_views calls: create {id, viewType, params} and dispose {id}. */
    fun onMethodCall(call: io.flutter.plugin.common.MethodCall, result: io.flutter.plugin.common.MethodChannel.Result) {
        val id = call.argument<Int>("id")!!
        when (call.method) {
            "create" -> {
                val factory = factories[call.argument<String>("viewType")]
                if (factory == null) {
                    result.error("error", "No view factory for ${call.argument<String>("viewType")}", null)
                } else {
                    views[id] = factory.create(context, id, call.argument<Any>("params"))
                    result.success(id)
                }
            }
            "dispose" -> {
                views.remove(id)?.dispose()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }
}
