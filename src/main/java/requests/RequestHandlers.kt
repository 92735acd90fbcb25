package requests

import hosts.HostInfo
import platform.HostConfig

/** Starts authentication through a registered activity-result launcher. */
class ActiveRequestHandler(val launcher: Any)

/** Starts authentication from the host activity, with its config. */
class HostRequestHandler(val host: HostInfo, val config: HostConfig)
