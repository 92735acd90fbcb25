package app.parcel

/** An intent's status, by its API code. */
enum class ProfileStatus(val code: String) {
    Canceled("canceled"),
    Processing("processing"),
    RequiresAction("requires_action"),
    RequiresConfirmation("requires_confirmation"),
    RequiresPaymentMethod("requires_payment_method"),
    Succeeded("succeeded"),
    RequiresCapture("requires_capture"),
}
