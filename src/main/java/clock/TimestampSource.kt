package clock

/** A clock. */
interface TimestampSource {
    fun getTimestamp(): Long
}
