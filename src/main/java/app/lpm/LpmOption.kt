package app.lpm

/** A payment method type the sheet offers to add, by its code. */
data class LpmOption(val code: String)
