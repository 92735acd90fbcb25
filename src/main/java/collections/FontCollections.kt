package collections

import android.util.LruCache

/** A cache keeping at most maxSize entries, dropping the least recently used first. */
class BoundedCache(maxSize: Int) : LruCache<Any, Any>(maxSize)

/** A map read with [find] and written with [store]. */
class KeyValueStore {
    private val entries = HashMap<Any?, Any?>()

    fun find(key: Any?): Any? = entries[key]

    fun store(key: Any?, value: Any?) {
        entries[key] = value
    }
}

/** Hears each value of a stream. */
fun interface ValueObserver {
    fun onValue(value: Any?)
}
