package app.soltavex

import app.parcel.PaymentMethod

/** The sheet's screens; the last one in the view model's stack is shown. */
sealed class SheetViewState

data object LoadingViewState : SheetViewState()

data object SelectViewState : SheetViewState()

data class UpdateViewState(val paymentMethod: PaymentMethod) : SheetViewState()

/** bankAccountResult holds a linked bank account not yet saved. */
data class AddPaymentMethodViewState(
    val paymentMethodCode: String,
    val bankAccountResult: Any?,
    val dismissConfirmationRequested: Boolean = false,
) : SheetViewState()
