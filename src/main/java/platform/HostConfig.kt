package platform

/** The settings a host-started authentication uses. */
class HostConfig(val enableLogging: Boolean)
