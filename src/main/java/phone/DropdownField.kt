package phone

import state.ColorState

/** A dropdown; [state] holds whether it is expanded. */
class DropdownField(val state: ColorState)

object DropdownActions {
    fun dismiss(expanded: ColorState) {
        expanded.value = false
    }
}
