package app.polling

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

enum class PollingStatus { Active, Complete, Failed, Canceled }

/** The polling screen's state. */
data class OtpState(val status: PollingStatus)

/** Polls for the payment's outcome; refresh starts polling again after a failure. */
class OtpViewModel : ViewModel() {
    val state = MutableStateFlow(OtpState(PollingStatus.Active))

    fun refresh() {
        state.value = OtpState(PollingStatus.Active)
    }
}
