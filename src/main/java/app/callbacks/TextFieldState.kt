package app.callbacks

/** A text field's state: whether it holds all the input it takes. */
interface TextFieldState {
    fun isFull(): Boolean
}
