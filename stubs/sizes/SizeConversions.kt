// Stand-in for Compose UI's IntSize.toSize (renamed sizes.SizeConversions)
package sizes

open class SizeConversions {
    /** Int width and height (high and low 32 bits) to the same values as float bits. */
    fun toSize(intSize: Long): Long {
        val width = (intSize shr 32).toInt().toFloat()
        val height = (intSize and 0xffffffffL).toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }

    companion object : SizeConversions()
}
