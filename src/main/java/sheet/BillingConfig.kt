package sheet

/** Billing address settings: the countries allowed, as given. */
class BillingConfig(val allowedCountries: Set<String>)
