package hosts

/** The activity or fragment a payment authentication starts from. */
class HostInfo(val host: Any)
