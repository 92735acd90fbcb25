/*
 * Runs the suspend block, then passes ActionCompleted to onResult; if the block throws, onResult
 * is not called.
 */
package app.compose

import app.core.ActionCompleted
import kotlinx.coroutines.CoroutineScope

fun suspendActionWithResult(
    block: suspend () -> Unit,
    onResult: (ActionCompleted) -> Unit
): suspend CoroutineScope.() -> Unit = {
    block()
    onResult(ActionCompleted)
}
