// Stand-in for Sentry Flutter's SentryFlutterPlugin: its companion's log-message lambda b builds its message from its argument.
package io.sentry.flutter

class SentryFlutterPlugin {
    companion object {
        fun b(callbacks: SafeReplayRecorderCallbacks): String = "SentryFlutterPlugin.b: $callbacks"
    }
}
