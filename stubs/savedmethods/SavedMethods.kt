// Stand-in for Stripe PaymentSheet's saved payment methods screen (renamed savedmethods): its state, actions and interactor.
package savedmethods

import app.action.SheetAction
import app.selmenix.EditPaymentMethod
import kotlinx.coroutines.flow.StateFlow
import metadata.PaymentMethodMetadata
import paymentsheet.PaymentMethodItem

data class SavedMethodsState(val isEditing: Boolean)

class SelectPaymentMethod(val paymentMethod: PaymentMethodItem) : SheetAction()

/** Handles the screen's actions: editing goes to onEdit, selecting to onSelect. */
class SavedMethodsInteractor(
    val paymentMethods: StateFlow<List<PaymentMethodItem>>,
    val metadata: PaymentMethodMetadata,
    val selection: StateFlow<Any?>,
    val editing: StateFlow<Boolean>,
    val canEdit: StateFlow<Boolean>,
    val toggleEditing: () -> Unit,
    val updating: StateFlow<PaymentMethodItem?>,
    val onAddPressed: (Any?) -> Unit,
    val onEdit: (Any?) -> Unit,
    val onSelect: (Any?) -> Unit,
    val canRemove: StateFlow<Boolean>,
) {
    fun handleAction(action: SheetAction) {
        when (action) {
            is EditPaymentMethod -> onEdit(action.paymentMethod)
            is SelectPaymentMethod -> onSelect(action.paymentMethod)
        }
    }
}
