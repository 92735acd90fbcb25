/*
 * Keeps a set of distinct objects in open-addressed slots. add skips an element that is already
 * present. When every slot is taken, add rebuilds the table at twice the capacity plus one. clear
 * drops all entries but keeps the capacity.
 */
package observe

/**
 * A set laid out as a scatter set: [elements] by slot, and [metadata] with one control byte per
 * slot, eight to a word (0x80 empty, below 0x80 occupied, 0xFF the end sentinel).
 */
class InvalidatedSet {
    var elements: Array<Any?> = arrayOfNulls(7)
        private set
    var metadata: LongArray = emptyMetadata(7)
        private set
    var size = 0
        private set

    fun add(element: Any) {
        if (slotOf(element) >= 0) return
        // Only a full table grows: with 7 slots, the eighth add rebuilds at 15 slots and places
        // the old seven again before the new one.
        if (size == elements.size) {
            val old = elements.copyOf(size)
            allocate(elements.size * 2 + 1)
            old.forEach { place(it!!) }
        }
        place(element)
    }

    fun clear() {
        allocate(elements.size)
    }

    private fun slotOf(element: Any): Int {
        for (slot in elements.indices) {
            if (control(slot) < 0x80 && elements[slot] == element) return slot
        }
        return -1
    }

    private fun place(element: Any) {
        val capacity = elements.size
        // The home slot comes from the hash above its low 7 bits. For example, hashCode 1000 in 7
        // slots gives 1000 ushr 7 = 7, so 7 % 7 = slot 0, and a control byte of 1000 and 0x7f =
        // 104.
        var slot = (element.hashCode() ushr 7) % capacity
        while (control(slot) < 0x80) slot = (slot + 1) % capacity
        elements[slot] = element
        setControl(slot, (element.hashCode() and 0x7f).toLong())
        size++
    }

    private fun allocate(capacity: Int) {
        elements = arrayOfNulls(capacity)
        metadata = emptyMetadata(capacity)
        size = 0
    }

    private fun control(slot: Int): Long = (metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xff

    private fun setControl(slot: Int, value: Long) {
        val shift = (slot and 7) shl 3
        metadata[slot shr 3] = (metadata[slot shr 3] and (0xffL shl shift).inv()) or (value shl shift)
    }

    private fun emptyMetadata(capacity: Int): LongArray {
        val words = LongArray((capacity + 1 + 7 + 7) / 8) { -0x7f7f7f7f7f7f7f80L }
        val shift = (capacity and 7) shl 3
        words[capacity shr 3] = words[capacity shr 3] or (0xffL shl shift)
        return words
    }
}
