package app.keyinput

import android.content.ClipData
import app.selection.PreparedSelection
import app.text.TextRanges
import app.textfield.KeyInputHandler
import input.CommitTextCommand
import kotlin.jvm.internal.Ref

/**
 * Runs one key command on a prepared selection. Commands by number: 1 left char, 2 right char,
 * 3 right word, 4 left word, 5 next paragraph, 6 previous paragraph, 7 line start, 8 line end,
 * 9 line left, 10 line right, 11 up, 12 down, 13 page up, 14 page down, 15 home, 16 end, 17 copy,
 * 18 paste, 19 cut, 20-25 delete previous/next char, previous/next word, from line start, to line
 * end, 26 select all, 27-42 the moves extending the selection, 43 deselect, 44 new line, 45 tab,
 * 46 undo, 47 redo, 48 character palette. Edits go through [handler]; [consumed] is cleared when
 * the field does not take the key.
 */
class KeyCommandAction(val command: Int, val handler: KeyInputHandler, val consumed: Ref.BooleanRef) : (PreparedSelection) -> Unit {
    override fun invoke(prepared: PreparedSelection) {
        val text = prepared.annotatedText
        val selected = text.substring(minOf(prepared.start, prepared.end), maxOf(prepared.start, prepared.end))
        when (command) {
            in 1..16 -> move(prepared, command, false)
            17 -> copy(selected)
            18 -> handler.clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let {
                handler.apply(listOf(CommitTextCommand(it.toString(), 1)))
            }
            19 -> if (selected.isNotEmpty()) {
                copy(selected)
                delete(prepared, prepared.end, prepared.end)
            }
            20 -> delete(prepared, previousCodePoint(text, prepared.end), prepared.end)
            21 -> delete(prepared, prepared.end, nextCodePoint(text, prepared.end))
            22 -> delete(prepared, prepared.previousWord(prepared.end), prepared.end)
            23 -> delete(prepared, prepared.end, prepared.nextWord(prepared.end))
            24 -> delete(prepared, prepared.paragraphStart(prepared.end), prepared.end)
            25 -> delete(prepared, prepared.end, prepared.paragraphEnd(prepared.end))
            26 -> prepared.selection = TextRanges.of(0, text.length)
            in 27..42 -> move(prepared, SELECTING_MOVES[command - 27], true)
            43 -> prepared.moveTo(prepared.end, false)
            44, 45 -> if (handler.singleLine) {
                consumed.element = false
            } else {
                handler.apply(listOf(CommitTextCommand(if (command == 44) "\n" else "\t", 1)))
            }
            46 -> handler.undoTracker?.undo(handler.value)?.let(handler.onValueChange)
            47 -> handler.undoTracker?.redo(handler.value)?.let(handler.onValueChange)
            // 48: no character palette to show here.
        }
    }

    private fun move(prepared: PreparedSelection, move: Int, extend: Boolean) {
        val cursor = prepared.end
        val text = prepared.annotatedText
        val lines = prepared.layout?.lineCount ?: 0
        if (move !in 11..14) prepared.state.cachedX = null
        val target = when (move) {
            1 -> if (!extend && !prepared.collapsed) minOf(prepared.start, cursor) else previousCodePoint(text, cursor)
            2 -> if (!extend && !prepared.collapsed) maxOf(prepared.start, cursor) else nextCodePoint(text, cursor)
            3 -> prepared.nextWord(cursor)
            4 -> prepared.previousWord(cursor)
            5 -> prepared.paragraphEnd(if (cursor < text.length && text[cursor] == '\n') cursor + 1 else cursor)
            6 -> prepared.paragraphStart(if (cursor > 0 && text[cursor - 1] == '\n') cursor - 1 else cursor)
            7, 9 -> prepared.paragraphStart(cursor)
            8, 10 -> prepared.paragraphEnd(cursor)
            11 -> prepared.verticalTarget(-1)
            12 -> prepared.verticalTarget(1)
            13 -> prepared.verticalTarget(-lines)
            14 -> prepared.verticalTarget(lines)
            15 -> 0
            else -> text.length
        }
        if (target != null) prepared.moveTo(target, extend)
    }

    /** Deletes the selection, or when nothing is selected the text between [from] and [to]. */
    private fun delete(prepared: PreparedSelection, from: Int, to: Int) {
        val range = if (prepared.collapsed) TextRanges.of(from, to) else prepared.selection
        handler.apply(listOf(CommitTextCommand("", 1)), range)
    }

    private fun copy(selected: String) {
        if (selected.isNotEmpty()) handler.clipboard?.setPrimaryClip(ClipData.newPlainText(null, selected))
    }

    private companion object {
        /** The move each selecting command (27 to 42) makes. */
        val SELECTING_MOVES = intArrayOf(1, 2, 11, 12, 13, 14, 15, 16, 4, 3, 5, 6, 7, 8, 9, 10)

        fun previousCodePoint(text: String, offset: Int) = if (offset > 0) text.offsetByCodePoints(offset, -1) else 0

        fun nextCodePoint(text: String, offset: Int) = if (offset < text.length) text.offsetByCodePoints(offset, 1) else offset
    }
}
