package app.otp

import app.flow.StateCell

/** A one-time code field; [code] holds its text. */
class CodeInputController {
    val code = StateCell("")

    fun onInput(text: String) {
        code.value = text
    }
}
