// Stand-in for Sentry Flutter's SafeReplayRecorderCallbacks.
package io.sentry.flutter

class SafeReplayRecorderCallbacks
