// Stands in for Stripe's GooglePayJsonFactory request models: transaction, merchant and billing-address parameters.
package app.payment.request

enum class TotalPriceStatus(val code: String) { Estimated("ESTIMATED"), Final("FINAL") }

enum class CheckoutOption(val code: String) { Default("DEFAULT"), CompleteImmediatePurchase("COMPLETE_IMMEDIATE_PURCHASE") }

enum class BillingAddressFormat(val code: String) { Min("MIN"), Full("FULL") }

/** [totalPrice] is in the currency's minor units. */
class TransactionInfo(
    val currencyCode: String,
    val totalPriceStatus: TotalPriceStatus,
    val countryCode: String?,
    val transactionId: String?,
    val totalPrice: Long?,
    val totalPriceLabel: String?,
    val checkoutOption: CheckoutOption,
)

class MerchantInfo(val merchantName: String?)

class BillingAddressParameters(val isRequired: Boolean, val format: BillingAddressFormat, val isPhoneNumberRequired: Boolean)
