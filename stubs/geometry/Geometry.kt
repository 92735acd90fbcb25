// Stand-in for Compose UI's geometry types (Offset, Size, Rect), renamed geometry.*; Extent is the boxed Size
package geometry

import sizes.SizeConversions

/** Offsets pack x in the high and y in the low 32 bits as float bits. */
object Offset {
    fun isEqual(first: Long, second: Long) = first == second
}

/** Sizes pack width in the high and height in the low 32 bits as float bits. */
open class Size(@JvmField val packed: Long) {
    companion object {
        fun isEqual(first: Long, second: Long) = first == second
    }
}

open class Extent(packed: Long) : Size(packed) {
    companion object {
        fun sameSize(first: Long, second: Long) = Size.isEqual(first, second)

        /** True when the width or the height is not above zero. */
        fun isEmpty(packed: Long) = Float.fromBits((packed ushr 32).toInt()) <= 0f || Float.fromBits(packed.toInt()) <= 0f
    }
}

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    // The shipped names: a to d are the edges, a() the centre (packed as an offset), g() overlaps.
    val a get() = left
    val b get() = top
    val c get() = right
    val d get() = bottom

    fun a(): Long = (((left + right) / 2).toRawBits().toLong() shl 32) or (((top + bottom) / 2).toRawBits().toLong() and 0xffffffffL)

    fun g(other: Rect) = right > other.left && other.right > left && bottom > other.top && other.bottom > top
}

/** IntSize to Size conversion, as in SizeConversions. */
object ExceptionMapper : SizeConversions()
