/*
 * Declares the sheet's close and choice-selected actions, a single-method handler for each, a
 * callback holder, and the saved-methods list state.
 */
package app.sheetui

import app.parcel.PaymentMethod
import app.selection.ChoiceItem

data object CloseAction

data class ChoiceSelectedAction(val item: ChoiceItem)

fun interface ScreenActionHandler {
    fun handle(action: CloseAction)
}

fun interface ItemActionHandler {
    fun handle(action: ChoiceSelectedAction)
}

class CallbackHolder(val callback: () -> Unit)

data class SavedMethodsState(val paymentMethods: List<PaymentMethod>)
