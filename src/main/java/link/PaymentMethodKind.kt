package link

/** The kinds of payment method Link offers. */
enum class PaymentMethodKind {
    Card,
    BankAccount
}
