// Stand-in for Sentry's ReplayIntegration: b stops the recording.
package io.sentry.android.replay;

public class ReplayIntegration {
    public boolean recording = true;

    public static void b(ReplayIntegration integration) {
        integration.recording = false;
    }
}
