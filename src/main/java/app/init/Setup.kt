/*
 * Defines the setup screen's MaskedState and an action that appends the view model's current state
 * to its submits.
 */
package app.init

import app.state.MaskedState
import app.state.ViewModelAction

class SetupState(fields: List<Any?>) : MaskedState<SetupState>(fields) {
    override fun with(fields: List<Any?>) = SetupState(fields)
}

typealias SetupViewModel = app.setup.SetupViewModel

class SetupSubmitAction(vm: SetupViewModel, continuation: Any?) : ViewModelAction({ vm.submits.add(vm.state.value) })
