package app.callbacks

/** Keys of the customer's billing details, as the API names them. */
class CustomerKeys {
    companion object {
        const val NAME = "name"
        const val EMAIL = "email"
        const val PHONE = "phone"
        const val LINE1 = "line1"
        const val LINE2 = "line2"
        const val CITY = "city"
        const val STATE = "state"
        const val POSTAL_CODE = "postal_code"
        const val COUNTRY = "country"
    }
}
