package collections

object CollectionUtils {
    /** A new list of the elements, in iteration order. */
    @JvmStatic
    fun <T> toList(elements: Iterable<T>): List<T> = elements.toList()

    /** The first of the elements, or null when there are none. */
    @JvmStatic
    fun <T> pickOne(elements: List<T>): T? = elements.firstOrNull()
}
