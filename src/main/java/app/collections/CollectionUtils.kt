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
}
