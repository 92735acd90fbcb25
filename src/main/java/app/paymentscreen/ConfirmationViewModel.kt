package app.paymentscreen

import androidx.lifecycle.ViewModel
import app.confirmation.ConfirmationEvent

/** Confirms payments: each event goes to [confirm]. */
class ConfirmationViewModel(val confirm: suspend (ConfirmationEvent) -> Unit) : ViewModel()
