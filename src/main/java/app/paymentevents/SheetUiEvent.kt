package app.paymentevents

/** Something the payment sheet's UI reports. */
interface SheetUiEvent
