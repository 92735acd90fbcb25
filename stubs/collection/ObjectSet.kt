// Stand-in for androidx.collection's MutableScatterSet (renamed collection.ObjectSet)
package collection

/**
 * Open-addressing set laid out as ScatterSet is: one metadata byte per slot, 8 to a Long, 0x80 for
 * an empty slot, 0xFF for the sentinel after the last slot, and the low 7 hash bits for a full one.
 */
open class ObjectSet<E> {
    @JvmField var elements: Array<Any?> = arrayOfNulls(7)
    @JvmField var metadata: LongArray = emptyMetadata(7)
    var size = 0
        private set
    private var deleted = 0

    fun isNotEmpty() = size != 0

    fun add(element: E): Boolean {
        if ((size + deleted + 1) * 8 > elements.size * 7) {
            val old = elements
            val oldMetadata = metadata
            elements = arrayOfNulls(if ((size + 1) * 16 > old.size * 7) old.size * 2 + 1 else old.size)
            metadata = emptyMetadata(elements.size)
            size = 0
            deleted = 0
            addFrom(old, oldMetadata)
        }
        val hash = element.hashCode() * -862048943
        var index = (hash ushr 7) % elements.size
        while (byteAt(metadata, index) != 0x80L) {
            if (elements[index] == element) return false
            index = (index + 1) % elements.size
        }
        elements[index] = element
        val shift = (index and 7) shl 3
        metadata[index shr 3] = (metadata[index shr 3] and (0xffL shl shift).inv()) or ((hash and 0x7f).toLong() shl shift)
        size++
        return true
    }

    operator fun contains(element: E): Boolean = indexOf(element) >= 0

    /** Empties the element's slot and marks it deleted (0xFE), so that probes go on past it; deleted slots count towards the load until [add] rebuilds the table. */
    fun remove(element: E): Boolean {
        val index = indexOf(element)
        if (index < 0) return false
        elements[index] = null
        val shift = (index and 7) shl 3
        metadata[index shr 3] = (metadata[index shr 3] and (0xffL shl shift).inv()) or (0xfeL shl shift)
        size--
        deleted++
        return true
    }

    private fun indexOf(element: E): Int {
        var index = ((element.hashCode() * -862048943) ushr 7) % elements.size
        while (byteAt(metadata, index) != 0x80L) {
            if (byteAt(metadata, index) < 0x80L && elements[index] == element) return index
            index = (index + 1) % elements.size
        }
        return -1
    }

    fun addAll(elements: ObjectSet<E>) {
        addFrom(elements.elements, elements.metadata)
    }

    fun clear() {
        elements.fill(null)
        metadata = emptyMetadata(elements.size)
        size = 0
        deleted = 0
    }

    @Suppress("UNCHECKED_CAST")
    private fun addFrom(from: Array<Any?>, fromMetadata: LongArray) {
        for (index in from.indices) {
            if (byteAt(fromMetadata, index) < 0x80L) add(from[index] as E)
        }
    }

    private fun byteAt(words: LongArray, index: Int) = (words[index shr 3] shr ((index and 7) shl 3)) and 0xffL

    private fun emptyMetadata(capacity: Int): LongArray {
        val words = LongArray((capacity + 15) / 8) { -0x7f7f7f7f7f7f7f80L }
        words[capacity shr 3] = words[capacity shr 3] or (0xffL shl ((capacity and 7) shl 3))
        return words
    }
}
