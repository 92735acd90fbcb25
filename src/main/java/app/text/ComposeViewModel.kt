/*
 * Logs compose-flow steps by appending their names to calls in call order, alongside a reporter
 * interface for error codes.
 */
package app.text

import androidx.lifecycle.ViewModel
import app.report.ErrorCode
import app.state.ViewModelAction

fun interface Reporter {
    fun report(code: ErrorCode, throwable: Throwable?)
}

/** A compose flow's steps: the calls it got, in order. */
class ComposeViewModel(val onDismiss: () -> Unit, val onComplete: () -> Unit, val reporter: Reporter) : ViewModel() {
    var dismissRequested = false
    val calls = ArrayList<String>()

    fun reset() { calls.add("reset") }

    fun submit() { calls.add("submit") }

    fun back() { calls.add("back") }

    fun skip() { calls.add("skip") }
}

/**
 * Invoking it appends "launch" to calls at once, since ViewModelAction runs its action without
 * suspending.
 */
class ComposeLaunchAction(vm: ComposeViewModel, continuation: Any?) : ViewModelAction({ vm.calls.add("launch") })
