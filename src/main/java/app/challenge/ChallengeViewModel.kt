package app.challenge

import androidx.lifecycle.ViewModel
import com.stripe.android.challenge.PassiveChallengeActivity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Runs the passive [challenge] once started; its result, a failure if it throws, is the one event, then [events] ends. */
class ChallengeViewModel(private val challenge: suspend (PassiveChallengeActivity) -> Any) : ViewModel() {
    private val channel = Channel<Any>(Channel.BUFFERED)
    val events: Flow<Any> = channel.receiveAsFlow()

    suspend fun start(activity: PassiveChallengeActivity) {
        channel.send(runCatching { challenge(activity) })
        channel.close()
    }
}
