package sparse

/** A map from long keys to values. */
class LongSparseMap(initialCapacity: Int) {
    /** The default capacity. */
    constructor(marker: Any?) : this(10)

    private val entries = HashMap<Long, Any?>(initialCapacity)

    fun get(key: Long): Any? = entries[key]

    fun put(key: Long, value: Any?) {
        entries[key] = value
    }

    fun remove(key: Long) {
        entries.remove(key)
    }
}
