package app.platform;

import state.DispatchingHandler;

import plugins.EngineBinding;
import plugins.EnginePlugin;

import channels.PlatformChannel;

import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

public class VibrationPlugin implements EnginePlugin {
    public PlatformChannel channel;

    @Override
    public final void onAttachedToEngine(EngineBinding binding) {
        Vibrator vibrator;
        // From API 31 the vibrator comes from VibratorManager; older releases get it straight from
        // the "vibrator" service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) binding.context.getSystemService("vibrator_manager");
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) binding.context.getSystemService("vibrator");
        }

        DispatchingHandler handler = new DispatchingHandler(new Vibration(vibrator, 11), 11);
        // The channel name has to match the one used on the engine side.
        this.channel = new PlatformChannel(binding.messenger, "vibration");
        this.channel.setHandler(handler);
    }

    @Override
    public final void onDetachedFromEngine(EngineBinding binding) {
        // The handler is unset before the channel is dropped, so no message reaches it after
        // detach.
        this.channel.setHandler(null);
        this.channel = null;
    }
}
