package app.selection

import app.editing.FieldValue
import app.text.TextRanges
import app.textfield.OffsetMapping
import app.textfield.SelectionState
import app.textfield.TextLayout

/**
 * A selection being moved by a key command over [value]'s text. The range's start is the anchor
 * and its end the cursor. Vertical moves go by [layout]'s lines, keeping the column in [state].
 */
class PreparedSelection(
    val value: FieldValue,
    val offsetMapping: OffsetMapping,
    val layout: TextLayout?,
    val state: SelectionState
) {
    val annotatedText: String = value.text
    var selection: Long = value.selection
    val start: Int get() = TextRanges.start(selection)
    val end: Int get() = TextRanges.end(selection)
    val collapsed: Boolean get() = start == end

    /** Moves the cursor to [offset]; with [extend] the anchor stays, else the selection collapses. */
    fun moveTo(offset: Int, extend: Boolean) {
        selection = TextRanges.of(if (extend) start else offset, offset)
    }

    fun previousWord(from: Int): Int {
        var index = from
        while (index > 0 && !annotatedText[index - 1].isLetterOrDigit()) index--
        while (index > 0 && annotatedText[index - 1].isLetterOrDigit()) index--
        return index
    }

    fun nextWord(from: Int): Int {
        var index = from
        while (index < annotatedText.length && !annotatedText[index].isLetterOrDigit()) index++
        while (index < annotatedText.length && annotatedText[index].isLetterOrDigit()) index++
        return index
    }

    fun paragraphStart(from: Int): Int = annotatedText.lastIndexOf('\n', from - 1) + 1

    fun paragraphEnd(from: Int): Int = annotatedText.indexOf('\n', from).let { if (it < 0) annotatedText.length else it }

    /**
     * The offset [lines] lines below the cursor (above when negative) at the kept column, or null
     * without a layout. The first vertical move keeps the cursor's column for the following ones.
     */
    fun verticalTarget(lines: Int): Int? {
        val layout = layout ?: return null
        val cursor = offsetMapping.originalToTransformed(end)
        val line = layout.lineOf(cursor)
        val column = state.cachedX ?: (cursor - layout.lineStart(line))
        state.cachedX = column
        val target = (line + lines).coerceIn(0, layout.lineCount - 1)
        return offsetMapping.transformedToOriginal(minOf(layout.lineStart(target) + column, layout.lineEnd(target)))
    }
}
