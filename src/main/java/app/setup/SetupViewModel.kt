package app.setup

import androidx.lifecycle.ViewModel
import app.core.AppEvents
import app.core.AppState
import app.init.SetupState
import kotlinx.coroutines.flow.MutableStateFlow

/** The club sign-up screen (also app.init.SetupViewModel): [verify] checks a sign-up code. */
class SetupViewModel(
    val appState: AppState,
    val service: Any,
    val analytics: Any,
    val repository: Any,
    val savedState: Any?,
    val userStore: Any,
    val onDone: Function1<*, *>,
    val onStep: Function1<*, *>,
    val appEvents: AppEvents,
    val onCancel: Function1<*, *>,
    val verify: (String) -> Boolean,
) : ViewModel() {
    /** The screen's state: ten fields, none set yet. */
    val state = MutableStateFlow(SetupState(List(10) { null }))
    /** The states seen by each submit, when it ran. */
    val submits = ArrayList<SetupState>()
}
