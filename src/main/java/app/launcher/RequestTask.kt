/*
 * A suspend task that passes its request to the view model's launcher and returns when that
 * suspending call finishes.
 */
package app.launcher

import app.launchevents.LaunchRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Starts [request]'s flow. */
class RequestTask(val request: LaunchRequest, val viewModel: LauncherViewModel, val completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.launcher(request)
}
