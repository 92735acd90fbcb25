package app.confirmation

/** A step of a payment confirmation. */
interface ConfirmationEvent
