package app.bundle

import androidx.lifecycle.ViewModel
import app.state.ViewModelAction

/** Launches confirmations; each launch is recorded with whether it was confirmed. */
class ConfirmViewModel : ViewModel() {
    val launches = ArrayList<Boolean>()
}

class ConfirmLaunchAction(vm: ConfirmViewModel, confirmed: Boolean, continuation: Any?) : ViewModelAction({ vm.launches.add(confirmed) })
