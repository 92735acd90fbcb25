// Stands in for the payments SDK's text field controller under its shipped name: l takes the typed text and gives the field's new state.
package ac

import app.callbacks.TextFieldState

interface x1 {
    fun l(text: String): TextFieldState?
}
