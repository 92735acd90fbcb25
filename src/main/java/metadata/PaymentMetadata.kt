package metadata

/** What the server said of a payment: its intent, its payment method types, whether wallets are ready, and what is selected. */
class PaymentMetadata(val intent: Any?, private val types: List<String>, val walletsReady: Boolean, val selection: Any? = null) {
    fun paymentMethodTypes(): List<String> = types
}

class LinkOptions(val enabled: Boolean)

enum class WalletKind { Link, GooglePay }
