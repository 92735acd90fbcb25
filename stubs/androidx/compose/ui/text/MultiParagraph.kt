// Stands in for Compose UI's MultiParagraph: one line of text laid out in cells of equal width.
package androidx.compose.ui.text

class MultiParagraph(val text: String, val cellWidth: Float) {
    /** The character offset nearest to a packed position. */
    fun getOffsetForPosition(position: Long): Int =
        Math.round(n0.b_2.d(position) / cellWidth).coerceIn(0, text.length)

    /** getOffsetForPosition under its shipped name. */
    fun e(position: Long): Int = getOffsetForPosition(position)
}
