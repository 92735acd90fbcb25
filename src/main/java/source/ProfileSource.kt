package source

/** A clock. */
interface ProfileSource {
    fun getTimestamp(): Long
}
