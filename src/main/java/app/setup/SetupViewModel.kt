package app.setup

import androidx.lifecycle.ViewModel
import app.core.AppEvents
import app.core.AppState

/** The club sign-up screen: [verify] checks a sign-up code. */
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
) : ViewModel()
