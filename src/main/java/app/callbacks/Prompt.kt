package app.callbacks

/** A field the user types into. */
interface Prompt {
    fun setFocused(focused: Boolean)
}
