// Stand-in for Stripe PaymentSheet (renamed paymentsheet): ShopPayConfiguration, Address (PostalAddress), the customer state and the saved-method actions.
package paymentsheet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import navigation.AddPaymentMethodScreen
import sheet.PaymentSheetViewModel

data class ShopPayConfiguration(val shopId: String)

/** Stripe PaymentSheet's Address. */
data class PostalAddress(val city: String?, val country: String?, val line1: String?, val line2: String?, val postalCode: String?, val state: String?)

/** A saved payment method as the sheet lists it. */
typealias PaymentMethodItem = app.parcel.PaymentMethod

class CustomerStateHolder(val paymentMethods: StateFlow<List<PaymentMethodItem>>)

/** The saved methods' edit mode and the method being updated. */
class SavedPaymentMethodMutator(val canRemove: StateFlow<Boolean>) {
    val editing = MutableStateFlow(false)
    val canEdit = MutableStateFlow(true)
    val updateAction = MutableStateFlow<PaymentMethodItem?>(null)

    fun toggleEditing() {
        editing.value = !editing.value
    }
}

/** The mutator's lambdas; kind 1 starts updating a method. */
class MutatorAction(val mutator: SavedPaymentMethodMutator, val kind: Int) : (Any?) -> Unit {
    override fun invoke(paymentMethod: Any?) {
        mutator.updateAction.value = paymentMethod as PaymentMethodItem
    }
}

/** The view model's lambdas; kind 4 goes to the add-method screen, kind 5 selects a method. */
class ViewModelAction(val viewModel: PaymentSheetViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(paymentMethod: Any?) {
        if (kind == 4) viewModel.navigator.transitionTo(AddPaymentMethodScreen) else viewModel.selection.value = paymentMethod
    }
}
