// Stands in for Stripe's PollingActivity: its view model, made lazily (e).
package com.stripe.android.paymentsheet.paymentdatacollection.polling

import android.app.Activity

class PollingActivity(@JvmField val e: Lazy<Any>) : Activity()
