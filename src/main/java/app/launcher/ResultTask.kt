/*
 * A suspend task that passes an outside flow's result to the view model's onResult and returns
 * once that call finishes.
 */
package app.launcher

import app.events.LaunchResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands [result] on. */
class ResultTask(val result: LaunchResult, val viewModel: LauncherViewModel, val completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onResult(result)
}
