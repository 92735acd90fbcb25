// Stands in for Compose UI's Rect under its shipped name.
package n0

class c_2(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** The top-left corner, packed. */
    fun c(): Long = b_2.pack(left, top)

    /** The top-right corner, packed. */
    fun d(): Long = b_2.pack(right, top)
}
