package app.soltavex

import app.parcel.PaymentMethod

/** An entry of the sheet's list: a saved payment method's row, or the selection. */
sealed class ListItem {
    abstract val paymentMethod: PaymentMethod?
}

data class SavedItem(override val paymentMethod: PaymentMethod) : ListItem()

/** The method chosen, null for none. */
data class SelectedItem(override val paymentMethod: PaymentMethod?) : ListItem()
