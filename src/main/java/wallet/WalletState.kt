package wallet

enum class WalletButtonType { Buy, Book, Checkout, Donate, Order, Pay, Subscribe, Plain }

/** The wallet buttons' state: ready once one of them shows. */
class WalletState(val link: Any?, val googlePay: Any?) {
    fun isReady(): Boolean = link != null || googlePay != null
}
