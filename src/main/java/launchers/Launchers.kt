package launchers

/** A starter from a launcher or a host under another name: hosts.HostWrapper. */
typealias ActivityStarter = hosts.HostWrapper

/** Holds the launcher registered for its result, null until then. */
class LauncherOwner(val launcher: Any?)
