/*
 * Refreshes the data and, when updating is allowed and there are edits, saves the selected payment
 * method while the sheet shows Updating, then shows the outcome and goes Idle.
 */
package app.selmenix

internal suspend fun SheetViewModel.updateState() {
    message.emit(defaultMessage())
    sheetState.emit(SheetState.Updating)
    val fetchResult = fetch()
    val updateResult = if (canUpdate.valueProvider() && hasChanges.value) {
        updatePaymentMethod(selection.paymentMethod)
    } else {
        null
    }
    // A null result means that step yielded nothing. For example, a failed fetch with the update
    // skipped shows fetchFailedMessage, while results with no failure trigger onUpdated.
    val action = if (fetchResult == null && updateResult == null) {
        NoAction
    } else if (fetchResult != null && fetchResult.isFailure && updateResult != null && updateResult.isFailure) {
        ShowMessage(SheetViewModel.bothFailedMessage)
    } else if (fetchResult != null && fetchResult.isFailure) {
        ShowMessage(SheetViewModel.fetchFailedMessage)
    } else if (updateResult != null && updateResult.isFailure) {
        ShowMessage(SheetViewModel.updateFailedMessage)
    } else {
        RefreshAction
    }
    when (action) {
        is ShowMessage -> message.emit(action.text)
        RefreshAction -> onUpdated()
        NoAction -> Unit
    }
    sheetState.emit(SheetState.Idle)
}
