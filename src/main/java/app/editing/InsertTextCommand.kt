package app.editing

import app.text.TextRanges

/**
 * Replaces the selection with [text]. A [newCursorPosition] above 0 puts the cursor that many
 * characters minus one after the inserted text; 0 or below puts it before the insertion point.
 */
class InsertTextCommand(val text: String, val newCursorPosition: Int) : EditCommand {
    override fun applyTo(value: FieldValue): FieldValue {
        val start = minOf(TextRanges.start(value.selection), TextRanges.end(value.selection))
        val end = maxOf(TextRanges.start(value.selection), TextRanges.end(value.selection))
        val result = value.text.substring(0, start) + text + value.text.substring(end)
        val cursor = (if (newCursorPosition > 0) start + text.length + newCursorPosition - 1 else start + newCursorPosition)
            .coerceIn(0, result.length)
        return FieldValue(result, TextRanges.of(cursor, cursor))
    }
}
