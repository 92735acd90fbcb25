package coroutines

/** kotlinx.coroutines' launch with its defaults mask: app.coroutines.Jobs. */
typealias CoroutineLauncher = app.coroutines.Jobs

/** kotlinx.coroutines' CoroutineScope. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
