package app.otp

/** Whether a code field has [focused] now, and whether it was ever [touched]. */
class FocusTracker {
    var touched = false
    val focused = Focus()

    class Focus {
        var value = false

        /** Sets the focus; [snapshot] is the state snapshot written in, null for the global one. */
        fun setState(snapshot: Any?, value: Boolean) {
            this.value = value
        }
    }
}
