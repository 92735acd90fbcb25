package hosts

/** Where an activity is started from: a registered launcher, or else the host. */
class HostWrapper private constructor(val launcher: Any?, val host: HostInfo?) {
    constructor(launcher: Any) : this(launcher, null)

    constructor(host: HostInfo) : this(null, host)
}
