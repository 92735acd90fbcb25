// Stands in for Stripe's AddressElementActivity.
package com.stripe.android.paymentsheet.addresselement

class AddressElementActivity : android.app.Activity()
