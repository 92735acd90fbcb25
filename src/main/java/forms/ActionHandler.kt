package forms

/** A form's billing settings and the default billing details it may attach. */
class ActionHandler(val settings: Settings, val billingDetails: BillingDetails?) {
    class Settings(val useDefaults: Boolean)

    class BillingDetails(val name: String?, val email: String?, val phone: String?, val address: Address?)

    class Address(
        val line1: String?,
        val line2: String?,
        val city: String?,
        val state: String?,
        val postalCode: String?,
        val country: String?,
    )
}
