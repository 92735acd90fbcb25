package tracking

/** A recompose scope's flags. */
open class Tracker {
    var flags = 0

    fun setFlag(flag: Int) {
        flags = flags or flag
    }
}
