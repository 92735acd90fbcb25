package app.dispatch

import androidx.lifecycle.ViewModel
import app.state.ViewModelAction

/** Sets the query the autocomplete view model searches for. */
class Z_2(viewModel: cb.l0_2, query: String, continuation: Any?) : ViewModelAction({ viewModel.query = query })

/** A view model with a setting that can be turned on or off. */
class F0_2 : ViewModel() {
    var enabled = false
}

/** Turns the view model's setting on or off. */
class D0_2(viewModel: F0_2, enable: Boolean, continuation: Any?) : ViewModelAction({ viewModel.enabled = enable })
