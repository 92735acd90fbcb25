package app.textfield

import android.content.ClipboardManager
import android.view.KeyEvent
import app.editing.FieldValue
import input.CommitTextCommand

/**
 * Hardware-key input of a text field: applies edits to [value] and reports each new value to
 * [listener]. A [singleLine] field does not take new lines or tabs.
 */
class KeyInputHandler(
    value: FieldValue,
    val editable: Boolean,
    val singleLine: Boolean,
    val undoTracker: UndoTracker?,
    val clipboard: ClipboardManager?,
    listener: (FieldValue) -> Unit
) {
    var value = value
        private set
    val onValueChange: (FieldValue) -> Unit = {
        this.value = it
        listener(it)
    }
    val deadKeyCombiner = DeadKeyCombiner()
    val selectionState = SelectionState()
    val keyMapping = KeyMapping()
    val state = FieldState()
    val offsetMapping: OffsetMapping = OffsetMapping.Identity

    /** Applies [commands] in order over [selection], keeping an undo snapshot when one is due, and reports the result. */
    fun apply(commands: List<CommitTextCommand>, selection: Long = value.selection) {
        undoTracker?.snapshotIfNeeded(value)
        var next = value.copy(selection = selection)
        for (command in commands) next = command.applyTo(next)
        onValueChange(next)
    }
}

/** The accent of a dead key pressed last, waiting for the character it combines with. */
class DeadKeyCombiner {
    var pendingDeadChar: Int? = null
}

/** The column that vertical moves keep while the cursor goes up and down; null when none is kept. */
class SelectionState {
    var cachedX: Int? = null
}

/** The field's last text layout, when it has been laid out. */
class FieldState {
    var layout: TextLayout? = null

    fun layoutResult(): TextLayout? = layout
}

/** Lines of laid-out text; a line ends at a line break. */
class TextLayout(private val text: String) {
    private val starts = listOf(0) + text.indices.filter { text[it] == '\n' }.map { it + 1 }
    val lineCount: Int get() = starts.size

    fun lineOf(offset: Int): Int = starts.indexOfLast { it <= offset }

    fun lineStart(line: Int): Int = starts[line]

    fun lineEnd(line: Int): Int = if (line + 1 < starts.size) starts[line + 1] - 1 else text.length
}

/** Maps offsets between the field's text and the text it shows. */
interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int

    fun transformedToOriginal(offset: Int): Int

    companion object {
        val Identity = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset

            override fun transformedToOriginal(offset: Int) = offset
        }
    }
}

/** Past values for undo and redo; [forceSnapshot] makes the next edit keep the value before it. */
class UndoTracker {
    var forceSnapshot = false
    private val undoStack = ArrayDeque<FieldValue>()
    private val redoStack = ArrayDeque<FieldValue>()

    fun snapshotIfNeeded(value: FieldValue) {
        if (forceSnapshot || undoStack.isEmpty()) makeSnapshot(value)
    }

    fun makeSnapshot(value: FieldValue) {
        forceSnapshot = false
        if (undoStack.lastOrNull() != value) {
            undoStack.addLast(value)
            redoStack.clear()
        }
    }

    /** The value before [current], or null when there is nothing to undo. */
    fun undo(current: FieldValue): FieldValue? {
        val previous = undoStack.removeLastOrNull() ?: return null
        redoStack.addLast(current)
        return previous
    }

    fun redo(current: FieldValue): FieldValue? {
        val next = redoStack.removeLastOrNull() ?: return null
        undoStack.addLast(current)
        return next
    }
}

/** Maps a key press to its command number (see app.keyinput.KeyCommandAction); 0 for none. */
class KeyMapping {
    fun commandFor(event: KeyEvent): Int {
        val shift = event.isShiftPressed
        val ctrl = event.isCtrlPressed
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> if (ctrl) (if (shift) 35 else 4) else if (shift) 27 else 1
            KeyEvent.KEYCODE_DPAD_RIGHT -> if (ctrl) (if (shift) 36 else 3) else if (shift) 28 else 2
            KeyEvent.KEYCODE_DPAD_UP -> if (ctrl) (if (shift) 38 else 6) else if (shift) 29 else 11
            KeyEvent.KEYCODE_DPAD_DOWN -> if (ctrl) (if (shift) 37 else 5) else if (shift) 30 else 12
            KeyEvent.KEYCODE_PAGE_UP -> if (shift) 31 else 13
            KeyEvent.KEYCODE_PAGE_DOWN -> if (shift) 32 else 14
            KeyEvent.KEYCODE_MOVE_HOME -> if (ctrl) (if (shift) 33 else 15) else if (shift) 39 else 7
            KeyEvent.KEYCODE_MOVE_END -> if (ctrl) (if (shift) 34 else 16) else if (shift) 40 else 8
            KeyEvent.KEYCODE_DEL -> if (ctrl) 22 else if (shift) 24 else 20
            KeyEvent.KEYCODE_FORWARD_DEL -> if (ctrl) 23 else if (shift) 25 else 21
            KeyEvent.KEYCODE_ENTER -> 44
            KeyEvent.KEYCODE_TAB -> 45
            KeyEvent.KEYCODE_ESCAPE -> 43
            else -> if (!ctrl) 0 else when (event.keyCode) {
                KeyEvent.KEYCODE_A -> 26
                KeyEvent.KEYCODE_C -> 17
                KeyEvent.KEYCODE_V -> 18
                KeyEvent.KEYCODE_X -> 19
                KeyEvent.KEYCODE_Z -> if (shift) 47 else 46
                KeyEvent.KEYCODE_Y -> 47
                else -> 0
            }
        }
    }
}
