package accountform

/** Records the payment-method type a form is shown for. */
fun interface TypeRecorder {
    fun recordType(type: String)
}

/** The bank-account form's view model. */
class AccountFormModel(val analytics: TypeRecorder)
