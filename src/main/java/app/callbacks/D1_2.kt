package app.callbacks

/** A text field's state: whether it holds all the input it takes. */
interface D1_2 {
    fun isFull(): Boolean
}
