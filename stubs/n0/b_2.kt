// Stands in for Compose UI's Offset (a boxed packed offset) under its shipped name: x in the high and y in the low 32 bits as float bits.
package n0

class b_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        /** The x of a packed offset. */
        @JvmStatic
        fun d(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        /** The y of a packed offset. */
        @JvmStatic
        fun e(packed: Long): Float = Float.fromBits(packed.toInt())

        /** copy with its defaults mask: bit 0 keeps x, bit 1 keeps y. */
        @JvmStatic
        fun a(packed: Long, x: Float, y: Float, mask: Int): Long =
            pack(if (mask and 1 != 0) d(packed) else x, if (mask and 2 != 0) e(packed) else y)
    }
}
