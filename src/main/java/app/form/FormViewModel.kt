package app.form

import androidx.lifecycle.ViewModel
import app.channel.CallbackHolder
import app.events.SelectionSink

/** The payment form (also app.channel.FormViewModel): its selection events, result callback and submits. */
class FormViewModel(val eventSink: SelectionSink) : ViewModel() {
    val callbackHolder = CallbackHolder()
    var submits = 0
}
