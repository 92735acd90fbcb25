package wallet

/** The Google Pay button's label type: the wallet button types. */
typealias ButtonType = WalletButtonType
