package registry

/** The registered launcher's holder under another name: launch.LauncherRegistry. */
typealias LauncherRegistry = launch.LauncherRegistry
