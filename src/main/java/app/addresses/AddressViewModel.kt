package app.addresses

import androidx.lifecycle.ViewModel
import app.flow.StateCell

/** The address form; [helper] holds the fields entered so far. */
class AddressViewModel : ViewModel() {
    val helper = StateCell(emptyMap<String, String?>())

    fun onAction(action: AddressAction) {
        @Suppress("UNCHECKED_CAST")
        helper.value = (helper.value as Map<String, String?>) + (action.field to action.value)
    }
}
