package saveable

/** A saveable value with the [saver] that turns it into what is kept. */
class SaveableHolder(val saver: Saver, var value: Any?) {
    fun interface Saver {
        fun save(scope: SaveableHolder, value: Any): Any?
    }
}
