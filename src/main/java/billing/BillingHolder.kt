package billing

/** The billing details the sheet collected. */
class BillingHolder(val details: Any?)
