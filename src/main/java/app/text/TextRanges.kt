package app.text

/** A text range packed in a Long: start in the high 32 bits, end in the low 32 bits. */
object TextRanges {
    @JvmStatic
    fun of(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun start(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun end(range: Long): Int = range.toInt()

    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second
}
