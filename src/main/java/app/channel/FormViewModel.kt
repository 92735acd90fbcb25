package app.channel

import androidx.lifecycle.ViewModel
import app.selmenix.ResultCallback
import app.state.ViewModelAction
import kotlinx.coroutines.flow.MutableStateFlow

class CallbackHolder {
    val flow = MutableStateFlow<ResultCallback?>(null)
}

class FormViewModel : ViewModel() {
    val callbackHolder = CallbackHolder()
    var submits = 0
}

class FormSubmitAction(vm: FormViewModel, continuation: Any?) : ViewModelAction({ vm.submits++ })
