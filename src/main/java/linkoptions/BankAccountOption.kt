package linkoptions

/** Link's bank account payment option. */
data class BankAccountOption(val bankAccountConfig: Any)
