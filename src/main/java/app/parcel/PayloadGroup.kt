package app.parcel

/** A group of payment method types, by the API codes it takes. */
enum class PayloadGroup(val codes: Set<String>) {
    Card(setOf("card", "card_present")),
    BankDebit(setOf("us_bank_account", "sepa_debit", "bacs_debit", "au_becs_debit")),
    Wallet(setOf("link", "google_pay")),
}
