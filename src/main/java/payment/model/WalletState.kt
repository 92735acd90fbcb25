package payment.model

/** A wallet's state in the checkout: hidden, available on the device, supported by the merchant, selected. */
data class WalletState(val hidden: Boolean, val available: Boolean, val supported: Boolean, val selected: Boolean)
