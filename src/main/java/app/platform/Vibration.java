package app.platform;

import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.List;

/**
 * Kind 11 is the vibration plugin's Vibration: it plays one-shot and patterned vibrations on its
 * Vibrator, and nothing when the device has no vibrator.
 */
public final class Vibration {
    public final Vibrator vibrator;
    public final int kind;

    public Vibration(Vibrator vibrator, int kind) {
        this.vibrator = vibrator;
        this.kind = kind;
    }

    /** Amplitude -1 is the default amplitude, which is also used without amplitude control. */
    public void vibrate(long duration, int amplitude) {
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration,
                    vibrator.hasAmplitudeControl() ? amplitude : VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * The pattern alternates off and on times in milliseconds; repeat is the index the pattern
     * repeats from, -1 for none. Intensities give each segment's amplitude when the vibrator can
     * control it.
     */
    public void vibrate(List<Integer> pattern, int repeat, List<Integer> intensities) {
        if (!vibrator.hasVibrator()) {
            return;
        }
        long[] timings = new long[pattern.size()];
        for (int i = 0; i < timings.length; i++) {
            timings[i] = pattern.get(i);
        }
        if (intensities.isEmpty() || !vibrator.hasAmplitudeControl()) {
            vibrator.vibrate(VibrationEffect.createWaveform(timings, repeat));
        } else {
            int[] amplitudes = new int[intensities.size()];
            for (int i = 0; i < amplitudes.length; i++) {
                amplitudes[i] = intensities.get(i);
            }
            vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeat));
        }
    }
}
