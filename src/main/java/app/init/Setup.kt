package app.init

import androidx.lifecycle.ViewModel
import app.state.MaskedState
import app.state.ViewModelAction
import kotlinx.coroutines.flow.MutableStateFlow

class SetupState(fields: List<Any?>) : MaskedState<SetupState>(fields) {
    override fun with(fields: List<Any?>) = SetupState(fields)
}

class SetupViewModel(initial: SetupState) : ViewModel() {
    val state = MutableStateFlow(initial)
    /** The states seen by each submit, when it ran. */
    val submits = ArrayList<SetupState>()
}

class SetupSubmitAction(vm: SetupViewModel, continuation: Any?) : ViewModelAction({ vm.submits.add(vm.state.value) })
