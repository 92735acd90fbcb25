package checkout

/** The wallets a checkout can offer. */
enum class WalletType { GooglePay, Link }
