/*
 * Holds a step screen's dependencies, callback, code and configuration as a ViewModel, declaring
 * no behaviour of its own.
 */
package app.step

import androidx.lifecycle.ViewModel
import app.core.AppEvents
import app.core.AppState
import app.core.StepConfig

class StepViewModel(
    val analytics: Any,
    val repository: Any,
    val store: Any,
    val userStore: Any,
    val appState: AppState,
    val appEvents: AppEvents,
    val client: Any,
    val onDone: Function1<*, *>,
    val code: String,
    val config: StepConfig,
) : ViewModel()
