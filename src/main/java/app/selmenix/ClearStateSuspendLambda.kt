/*
 * Removes the selected payment method while the sheet shows Removing, then goes Idle and shows the
 * error or default message.
 */
package app.selmenix

import app.errors.toErrorMessage

internal suspend fun SheetViewModel.clearState() {
    message.emit(defaultMessage())
    sheetState.emit(SheetState.Removing)
    val error = removePaymentMethod(selection.paymentMethod)
    sheetState.emit(SheetState.Idle)
    message.emit(if (error != null) error.toErrorMessage() else defaultMessage())
}
