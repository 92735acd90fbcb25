package app.cardform

import androidx.lifecycle.ViewModel
import app.cardstate.CardDetails
import app.flow.StateCell
import app.resolvable.DisplayText
import app.resources.TextResources
import flow.StateFlowValue

/**
 * The card form: [details] of the card being entered, the form [state], the value [holder] keeps
 * for the entered card, and the saved card in [source].
 */
class CardFormViewModel(val config: Config, val mode: Mode, val source: SavedCards) : ViewModel() {
    var details: CardDetails? = null
    val state = StateCell(CardFormState(null, false, null, false, null, null))
    val holder = StateCell(null)

    class Config(val brand: String)

    enum class Mode {
        Payment,
        Setup
    }

    /** The saved card, in [store]; null when there is none. */
    class SavedCards(val store: StateFlowValue)

    companion object {
        /** The button label with no card entered. */
        @JvmStatic
        fun labelFor(brand: String, mode: Mode): DisplayText =
            TextResources.fromString(if (mode == Mode.Setup) "Save $brand card" else "Pay with $brand")
    }
}
