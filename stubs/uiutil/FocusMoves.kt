// Stand-in for Compose UI's moveFocus helper (renamed uiutil.FocusMoves).
package uiutil

import focus.FocusNavigator

object FocusMoves {
    fun moveFocus(navigator: FocusNavigator, direction: Int): Boolean = navigator.moveFocus(direction)
}
