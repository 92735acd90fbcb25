package app.selmenix

import app.soltavex.SelmeNixViewModel

/** The sheet's screen events. */
interface SelectionCallback {
    fun onLpmSelected(lpm: SelectedLpm)

    fun onEvent(event: SheetEvent)
}

sealed interface SheetEvent {
    data object Dismiss : SheetEvent
}

data class SelectedLpm(val code: String)

/** The host that owns the sheet's view model. */
interface SelmeNixHolder {
    fun viewModel(): SelmeNixViewModel
}

/** A list item shown with a label. */
class LabeledItem(val label: Label) {
    class Label(val text: String)
}
