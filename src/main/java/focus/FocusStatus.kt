package focus

/** Compose's FocusState: whether the node has focus. */
fun interface FocusStatus {
    fun isFocused(): Boolean
}
