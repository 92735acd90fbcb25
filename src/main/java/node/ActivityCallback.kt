package node

import com.stripe.android.challenge.PassiveChallengeActivity
import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected value to [activity]; kind 10, the one the tree makes, dismisses it with the value as result. */
class ActivityCallback(val activity: PassiveChallengeActivity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        activity.dismissWithResult(value)
    }
}
