package app.keyevents

import android.view.KeyEvent

object KeyEvents {
    /** The event's type: 2 for a key press, 1 for a release, 0 for anything else. */
    @JvmStatic
    fun type(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
