package checkoutdata

/** A checkout's amount and currency. */
class CheckoutData(val amount: Long, val currency: String)
