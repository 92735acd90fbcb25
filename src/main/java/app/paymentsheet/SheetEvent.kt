package app.paymentsheet

/** A move of the payment sheet to another screen. */
interface SheetEvent
