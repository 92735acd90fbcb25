package collections

object CollectionUtils {
    /** A new list of the elements, in iteration order. */
    @JvmStatic
    fun <T> toList(elements: Iterable<T>): List<T> = elements.toList()
}
