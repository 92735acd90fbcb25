// Stands in for androidx.collection's MutableScatterSet under its shipped name: the tree's collection.ObjectSet with the shipped member names.
package x

class J_2 : collection.ObjectSet<Any?>() {
    /** The metadata words. */
    val a: LongArray get() = metadata

    /** The slots. */
    val b: Array<Any?> get() = elements

    /** add. */
    fun i(element: Any?) = add(element)

    /** plusAssign. */
    fun a(element: Any?) {
        add(element)
    }

    /** The elements of the full slots, in slot order. */
    fun toList(): List<Any?> = elements.indices.filter { (metadata[it shr 3] ushr ((it and 7) shl 3)) and 0xFFL < 0x80L }.map { elements[it] }
}
