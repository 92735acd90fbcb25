package collect

object IterableUtils {
    /** The collection's size, or [default] for an iterable of unknown size (collectionSizeOrDefault). */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object MapUtils {
    /** The hash-map capacity that holds [expectedSize] entries without growing (mapCapacity). */
    @JvmStatic
    fun capacityFor(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 1 shl 30 -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
