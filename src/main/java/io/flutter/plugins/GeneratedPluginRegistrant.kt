/*
 * Adds two plugins to a Flutter engine and logs any exception a registration throws.
 */
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine
import android.util.Log
import app.googlepay.OloPaySdkPlugin
import app.platform.VibrationPlugin

/** Registers the app's Flutter plugins with the engine. */
object GeneratedPluginRegistrant {
    /**
     * Log tag for plugin registration failures.
     */
    private const val TAG = "GeneratedPluginRegistrant"

    @JvmStatic
    fun registerPlugins(flutterEngine: FlutterEngine) {
        // Each add has its own try, so the second plugin is still registered when the first one
        // throws.
        try {
            flutterEngine.plugins.add(VibrationPlugin())
        } catch (e: Exception) {
            Log.e(TAG, "Error registering plugin vibration, app.platform.VibrationPlugin", e)
        }
        try {
            flutterEngine.plugins.add(OloPaySdkPlugin())
        } catch (e: Exception) {
            Log.e(TAG, "Error registering plugin olo_pay_sdk, app.googlepay.OloPaySdkPlugin", e)
        }
    }
}
