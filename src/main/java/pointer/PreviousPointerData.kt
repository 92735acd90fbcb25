package pointer

/** What is kept of a pressed pointer until its next event. */
class PreviousPointerData(@JvmField val uptime: Long, @JvmField val screenPosition: Long, @JvmField val down: Boolean)
