/*
 * OtpState rebuilds itself from a new field list through MaskedState's with; OtpViewModel exposes
 * the state as a flow and counts resend calls.
 */
package app.otp

import androidx.lifecycle.ViewModel
import app.state.MaskedState
import kotlinx.coroutines.flow.MutableStateFlow

class OtpState(fields: List<Any?>) : MaskedState<OtpState>(fields) {
    override fun with(fields: List<Any?>) = OtpState(fields)
}

class OtpViewModel(initial: OtpState) : ViewModel() {
    val state = MutableStateFlow(initial)
    var resends = 0

    fun resend() { resends++ }
}
