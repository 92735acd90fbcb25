/*
 * Suspends while the challenge view model's events flow into an ActivityCallback of kind 10 bound
 * to the activity, until the flow ends or the coroutine is cancelled.
 */
package app.challenge

import com.stripe.android.challenge.PassiveChallengeActivity
import kotlinx.coroutines.CoroutineScope
import node.ActivityCallback

class ChallengeFlowCollector(
    private val activity: PassiveChallengeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.d.value as ChallengeViewModel
        viewModel.events.collect(ActivityCallback(activity, 10))
    }
}
