// Stand-in for Compose UI's RoundRect and its builder (renamed roundrect.*)
package roundrect

/** [cornerRadius] packs the x radius in the high and the y radius in the low 32 bits. */
data class RoundRect(val left: Float, val top: Float, val right: Float, val bottom: Float, val cornerRadius: Long)

object RoundRects {
    fun roundRect(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long) =
        RoundRect(left, top, right, bottom, cornerRadius)
}
