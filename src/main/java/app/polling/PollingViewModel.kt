package app.polling

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

enum class PollingStatus { Active, Complete, Failed, Canceled }

/** The polling screen's state. */
data class PollingState(val status: PollingStatus)

/** Polls for the payment's outcome; refresh starts polling again after a failure. */
class PollingViewModel : ViewModel() {
    val state = MutableStateFlow(PollingState(PollingStatus.Active))

    fun refresh() {
        state.value = PollingState(PollingStatus.Active)
    }
}
