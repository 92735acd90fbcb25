/*
 * Casts a value read from the activity to ChallengeViewModel and starts that view model with the
 * same activity, as a suspending function of a coroutine scope.
 */
package app.challenge

import com.stripe.android.challenge.PassiveChallengeActivity
import kotlinx.coroutines.CoroutineScope

class ChallengeFlowResume(
    private val activity: PassiveChallengeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.d.value as ChallengeViewModel
        viewModel.start(activity)
    }
}
