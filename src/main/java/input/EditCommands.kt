package input

import androidx.compose.ui.text.AnnotatedString
import app.editing.FieldValue
import app.text.TextRanges

/** One edit to a text field's buffer, as an input connection sends it. */
interface EditCommand

/**
 * Replaces the selection with the text (app.editing.InsertTextCommand is this class). A
 * [newCursorPosition] above 0 puts the cursor that many characters minus one after the inserted
 * text; 0 or below puts it before the insertion point.
 */
class CommitTextCommand(val annotatedText: AnnotatedString, val newCursorPosition: Int) : EditCommand {
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedString(text), newCursorPosition)

    fun applyTo(value: FieldValue): FieldValue {
        val start = minOf(TextRanges.start(value.selection), TextRanges.end(value.selection))
        val end = maxOf(TextRanges.start(value.selection), TextRanges.end(value.selection))
        val result = value.text.substring(0, start) + annotatedText.text + value.text.substring(end)
        val cursor = (if (newCursorPosition > 0) start + annotatedText.text.length + newCursorPosition - 1 else start + newCursorPosition)
            .coerceIn(0, result.length)
        return FieldValue(result, TextRanges.of(cursor, cursor))
    }
}

class SetComposingTextCommand(val annotatedText: AnnotatedString, val newCursorPosition: Int) : EditCommand

data class CursorMoveCommand(val amount: Int) : EditCommand

data class SurroundingTextDeleteCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

data class CodePointDeleteCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

data class ComposingRegionCommand(val start: Int, val end: Int) : EditCommand

class FinishComposingTextCommand : EditCommand

class DeleteAllCommand : EditCommand
