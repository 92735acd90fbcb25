package toggle

import state.ColorState

/** A toggle's checked state. */
class ToggleState(val checkedState: ColorState)
