// Stands in for Link's sign-up view model under its shipped names: its error (t), UI state flow (i) of l_2, the three text inputs (q, r, s) and j, which makes the fields from them.
package fa

class j_2(@JvmField val q: Input, @JvmField val r: Input, @JvmField val s: Input, initial: l_2) {
    @JvmField
    val t = ErrorHolder()

    @JvmField
    val i = app.flow.StateFlowImpl(initial)

    fun j(email: String, phone: String, name: String, l: Any?): Any? = listOf(email, phone, name, l)

    /** A text input: b gives its current text. */
    class Input(@JvmField val b: () -> Any?)

    class ErrorHolder {
        var error: Any? = null

        fun j(value: Any?) {
            error = value
        }
    }
}

/** The sign-up UI state: its fields (a), the consent (l) and the sign-up state. */
data class l_2(@JvmField val a: Any?, @JvmField val l: Any?, val signUpState: ja.g_2) {
    companion object {
        /** copy$default: the mask keeps the other values; the flags are left at theirs. */
        @JvmStatic
        fun a(state: l_2, fields: Any?, @Suppress("UNUSED_PARAMETER") first: Boolean, @Suppress("UNUSED_PARAMETER") second: Boolean, signUpState: ja.g_2, @Suppress("UNUSED_PARAMETER") mask: Int) =
            state.copy(a = fields, signUpState = signUpState)
    }
}
