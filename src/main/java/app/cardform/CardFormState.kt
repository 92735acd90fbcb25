package app.cardform

import app.resolvable.DisplayText

/** The card form: button label and enabled flag, error, processing flag, the shown text and a notice. */
data class CardFormState(
    val label: DisplayText?,
    val enabled: Boolean,
    val error: DisplayText?,
    val processing: Boolean,
    val displayText: DisplayText?,
    val notice: DisplayText?
) {
    companion object {
        /** Copy with defaults: each set bit of [mask] keeps [state]'s property at that position. */
        @JvmStatic
        fun copyOf(
            state: CardFormState,
            label: DisplayText?,
            enabled: Boolean,
            error: DisplayText?,
            processing: Boolean,
            displayText: DisplayText?,
            notice: DisplayText?,
            mask: Int
        ) = CardFormState(
            if (mask and 1 != 0) state.label else label,
            if (mask and 2 != 0) state.enabled else enabled,
            if (mask and 4 != 0) state.error else error,
            if (mask and 8 != 0) state.processing else processing,
            if (mask and 16 != 0) state.displayText else displayText,
            if (mask and 32 != 0) state.notice else notice
        )
    }
}
