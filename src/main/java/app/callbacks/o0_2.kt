package app.callbacks

/** The key a form field's value goes under. */
class o0_2(val name: String) {
    companion object {
        /** The phone number's country. */
        @JvmField
        val E = o0_2("phone_number_country")
    }
}
