package app.cardscreen

import androidx.lifecycle.ViewModel
import app.cardinput.CardInput
import app.flow.StateCell
import app.linkui.ButtonState

/** The card entry screen: the input saved in [paramsStore], and its [state]. */
class CardScreenViewModel(val paramsStore: ParamsStore) : ViewModel() {
    val state = StateCell(CardScreenState(ButtonState.Disabled, false, null, null))

    /** The card input saved per payment-method type, and the [options] for its parameters. */
    class ParamsStore(val options: Map<String, Any?>?) {
        val saved = mutableMapOf<String, CardInput?>()

        fun save(input: CardInput?, type: String) {
            saved[type] = input
        }
    }
}
