package app.paymentresult

/** A saved payment [method] the buyer chose, with its [options]; [wallet] is the wallet it came from. */
data class ChosenMethod(val wallet: Any?, val method: Any?, val options: Any?) {
    /** Bit 0 of [mask] set: no wallet, whatever [wallet] is. */
    constructor(wallet: Any?, method: Any?, options: Any?, mask: Int) : this(if (mask and 1 != 0) null else wallet, method, options)
}
