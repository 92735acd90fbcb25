package app.dispatch

import androidx.lifecycle.ViewModel
import app.state.ViewModelAction

/** Sets the query the autocomplete view model searches for. */
class QueryChangeAction(viewModel: cb.l0_2, query: String, continuation: Any?) : ViewModelAction({ viewModel.query = query })

/** A view model with a setting that can be turned on or off. */
class ToggleViewModel : ViewModel() {
    var enabled = false
}

/** Turns the view model's setting on or off. */
class ToggleChangeAction(viewModel: ToggleViewModel, enable: Boolean, continuation: Any?) : ViewModelAction({ viewModel.enabled = enable })
