package launch

/** Holds the activity-result launcher an activity registered, null before one is registered. */
class LauncherRegistry(@Volatile var launcher: Any?)
