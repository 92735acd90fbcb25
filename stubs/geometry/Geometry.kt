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

class Extent(packed: Long) : Size(packed) {
    companion object {
        fun sameSize(first: Long, second: Long) = Size.isEqual(first, second)
    }
}

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** IntSize to Size conversion, as in SizeConversions. */
object ExceptionMapper : SizeConversions()
