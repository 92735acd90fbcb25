package app.shipping

import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText

/** The address widget's views, bound from R.layout.stripe_address_widget. */
class ShippingViews(
    val root: ShippingInfoWidget,
    val countryAutocompleteAaw: CountryTextInputLayout,
    val etAddressLineOneAaw: StripeEditText,
    val etAddressLineTwoAaw: StripeEditText,
    val etCityAaw: StripeEditText,
    val etNameAaw: StripeEditText,
    val etPhoneNumberAaw: StripeEditText,
    val etPostalCodeAaw: StripeEditText,
    val etStateAaw: StripeEditText,
    val tlAddressLine1Aaw: TextInputLayout,
    val tlAddressLine2Aaw: TextInputLayout,
    val tlCityAaw: TextInputLayout,
    val tlNameAaw: TextInputLayout,
    val tlPhoneNumberAaw: TextInputLayout,
    val tlPostalCodeAaw: TextInputLayout,
    val tlStateAaw: TextInputLayout,
)
