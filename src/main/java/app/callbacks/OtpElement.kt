package app.callbacks

/** A one-time-code field of a form, known by its identifier. */
open class OtpElement(val identifier: Any)
