// Stands in for the androidx.collection scatter set that Compose UI's focus invalidation keeps its nodes in, under its shipped member names: a (metadata), b (elements), c (contains), k (remove), b() (clear).
package m0

class FocusNodeSet<E> : collection.ObjectSet<E>() {
    val a: LongArray get() = metadata
    val b: Array<Any?> get() = elements

    fun c(element: E): Boolean = contains(element)

    fun k(element: E): Boolean = remove(element)

    fun b() = clear()
}
