package app.form

import androidx.lifecycle.ViewModel
import app.events.SelectionSink

class FormViewModel(val eventSink: SelectionSink) : ViewModel()
