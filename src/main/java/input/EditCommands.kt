package input

import androidx.compose.ui.text.AnnotatedString

/** One edit to a text field's buffer, as an input connection sends it. */
interface EditCommand

class CommitTextCommand(val annotatedText: AnnotatedString, val newCursorPosition: Int) : EditCommand

class SetComposingTextCommand(val annotatedText: AnnotatedString, val newCursorPosition: Int) : EditCommand

data class CursorMoveCommand(val amount: Int) : EditCommand

data class SurroundingTextDeleteCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

data class CodePointDeleteCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

data class ComposingRegionCommand(val start: Int, val end: Int) : EditCommand

class FinishComposingTextCommand : EditCommand

class DeleteAllCommand : EditCommand
