/*
 * Holds a result callback in a state flow that starts at null, and defines an action whose block
 * counts form submits.
 */
package app.channel

import app.selmenix.ResultCallback
import app.state.ViewModelAction
import kotlinx.coroutines.flow.MutableStateFlow

class CallbackHolder {
    val flow = MutableStateFlow<ResultCallback?>(null)
}

typealias FormViewModel = app.form.FormViewModel

class FormSubmitAction(vm: FormViewModel, continuation: Any?) : ViewModelAction({ vm.submits++ })
