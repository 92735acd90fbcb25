package app.parcel

/** Billing details, ordered by their sort key. */
class BillingDetails(@JvmField val sortKey: String)
