/*
 * Wraps a plain suspend block as a CoroutineScope receiver lambda, ready to pass to launch.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope

fun suspendAction(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
