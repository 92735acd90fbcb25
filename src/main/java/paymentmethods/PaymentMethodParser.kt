package paymentmethods

import app.paymentmethod.Logger

/** Reads saved payment methods; parse failures go to [logger]. */
class PaymentMethodParser(val logger: Logger)
