package metadata

/** What the server said of a payment: its intent, its payment method types and whether wallets are ready. */
class PaymentMetadata(val intent: Any?, private val types: List<String>, val walletsReady: Boolean) {
    fun paymentMethodTypes(): List<String> = types
}

class LinkOptions(val enabled: Boolean)

enum class WalletKind { Link, GooglePay }
