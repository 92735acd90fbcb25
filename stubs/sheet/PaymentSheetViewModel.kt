// Stand-in for Stripe PaymentSheet's view model (renamed sheet.PaymentSheetViewModel): navigator, selection and saved-method mutator.
package sheet

import kotlinx.coroutines.flow.MutableStateFlow
import navigation.SheetNavigator
import paymentsheet.SavedPaymentMethodMutator

class PaymentSheetViewModel(val navigator: SheetNavigator, val savedPaymentMethodMutator: SavedPaymentMethodMutator) {
    val selection = MutableStateFlow<Any?>(null)
}
