package app.cardstate

import app.resolvable.DisplayText

/** Details of the card being entered: the button [label], whether it is [enabled], and the value to hold. */
class CardDetails(val label: DisplayText?, val enabled: Boolean, val heldValue: Any?)
