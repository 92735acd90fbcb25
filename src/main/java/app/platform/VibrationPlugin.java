/*
 * Registers a Flutter method channel named "vibration" when the plugin attaches to an engine and
 * removes its handler on detach. Calls on the channel go to a DispatchingHandler that wraps a
 * Vibration built around the device's vibrator.
 */
package app.platform;

import state.DispatchingHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import io.flutter.plugin.common.MethodChannel;

import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

public class VibrationPlugin implements FlutterPlugin {
    public MethodChannel channel;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        Vibrator vibrator;
        // On API 31 and later the default vibrator comes from VibratorManager; older versions
        // fetch the Vibrator service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) binding.getApplicationContext().getSystemService("vibrator_manager");
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) binding.getApplicationContext().getSystemService("vibrator");
        }

        DispatchingHandler handler = new DispatchingHandler(new Vibration(vibrator, 11), 11);
        this.channel = new MethodChannel(binding.getBinaryMessenger(), "vibration");
        this.channel.setMethodCallHandler(handler);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Clearing the handler first stops further calls. A detach without a prior attach throws,
        // because channel is still null.
        this.channel.setMethodCallHandler(null);
        this.channel = null;
    }
}
