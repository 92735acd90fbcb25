package app.parcel

/** The billing details of a payment: PaymentMethod.BillingInfo under another name. */
typealias BillingDetails2 = PaymentMethod.BillingInfo
