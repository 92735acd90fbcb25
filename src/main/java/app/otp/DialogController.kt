package app.otp

import app.flow.StateCell

/** The verification dialog; [lastAction] holds what the buyer did last. */
class DialogController {
    val lastAction = StateCell(null)

    fun onAction(action: DialogAction) {
        lastAction.value = action
    }
}
