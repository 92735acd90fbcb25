/*
 * Answers Flutter method calls on the vibration channel by querying or driving the Vibrator held
 * by its Vibration target, replying through the call's Result.
 */
package state;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import app.platform.Vibration;

/**
 * A channel's method-call handler; kind 11 is the vibration plugin's handler, which answers the
 * "vibration" channel from the Vibration that drives the Vibrator.
 */
public final class DispatchingHandler implements MethodChannel.MethodCallHandler {
    public final Object target;

    public DispatchingHandler(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // The target must be a Vibration, or every call fails with ClassCastException.
        Vibration vibration = (Vibration) target;
        switch (call.method) {
            // Capability queries answer with booleans straight from the Vibrator.
            case "hasVibrator":
                result.success(vibration.vibrator.hasVibrator());
                break;
            case "hasAmplitudeControl":
                result.success(vibration.vibrator.hasAmplitudeControl());
                break;
            case "hasCustomVibrationsSupport":
                result.success(true);
                break;
            case "vibrate":
                // An empty pattern picks a one-shot vibration from duration and amplitude; a
                // non-empty one plays the pattern with its repeat and intensities.
                List<Integer> pattern = call.argument("pattern");
                if (pattern.isEmpty()) {
                    vibration.vibrate(call.<Integer>argument("duration"), call.<Integer>argument("amplitude"));
                } else {
                    vibration.vibrate(pattern, call.<Integer>argument("repeat"), call.<List<Integer>>argument("intensities"));
                }
                // The call returns no value, so success carries null.
                result.success(null);
                break;
            case "cancel":
                vibration.vibrator.cancel();
                result.success(null);
                break;
            // Unknown methods reach the Dart side as a MissingPluginException.
            default:
                result.notImplemented();
        }
    }
}
