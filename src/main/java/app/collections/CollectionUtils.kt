package app.collections

object CollectionUtils {
    /**
     * kotlin.collections.joinToString as compiled code calls it: a null prefix, postfix or
     * transform takes its default; [defaultsMask] marks the parameters left at their defaults.
     */
    @JvmStatic
    fun joinToString(
        items: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)

    /** kotlin.collections.plus: the collection's elements followed by [elements]. */
    @JvmStatic
    fun plus(collection: Collection<Any?>, elements: Iterable<Any?>): List<Any?> = collection + elements

    /** kotlin.collections.singleOrNull: the only element, or null when there are none or several. */
    @JvmStatic
    fun singleOrNull(list: List<Any?>): Any? = list.singleOrNull()
}
