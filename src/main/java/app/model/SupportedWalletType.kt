package app.model

/** The wallets whose cards the saved payment methods sheet accepts. */
enum class SupportedWalletType { GooglePay, Link }
