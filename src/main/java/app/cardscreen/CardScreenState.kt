package app.cardscreen

import app.linkui.ButtonState
import app.resolvable.DisplayText

/** The card screen: its button, whether it is processing, the card's parameters and an error to show. */
data class CardScreenState(val buttonState: ButtonState, val processing: Boolean, val params: Map<String, Any?>?, val error: DisplayText?) {
    companion object {
        /** Copy with defaults: each set bit of [mask] keeps [state]'s property at that position. */
        @JvmStatic
        fun copyOf(state: CardScreenState, buttonState: ButtonState, processing: Boolean, params: Map<String, Any?>?, error: DisplayText?, mask: Int) =
            CardScreenState(
                if (mask and 1 != 0) state.buttonState else buttonState,
                if (mask and 2 != 0) state.processing else processing,
                if (mask and 4 != 0) state.params else params,
                if (mask and 8 != 0) state.error else error
            )
    }
}
