// Stand-in for Compose UI's FocusManager (renamed focus.FocusNavigator): moves focus in a direction.
package focus

interface FocusNavigator {
    fun moveFocus(direction: Int): Boolean
}
