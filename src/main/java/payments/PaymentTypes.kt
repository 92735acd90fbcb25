package payments

/** Payment-method type codes. */
object PaymentTypes {
    const val usBankAccount = "us_bank_account"
}
