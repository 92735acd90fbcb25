/*
 * Keeps a screen's MaskedState in a view model's MutableStateFlow, and with rebuilds it as a
 * ScreenState from new fields.
 */
package app.dispatch

import androidx.lifecycle.ViewModel
import app.state.MaskedState
import kotlinx.coroutines.flow.MutableStateFlow

class ScreenState(fields: List<Any?>) : MaskedState<ScreenState>(fields) {
    override fun with(fields: List<Any?>) = ScreenState(fields)
}

class ScreenViewModel(initial: ScreenState) : ViewModel() {
    val state = MutableStateFlow(initial)
}
