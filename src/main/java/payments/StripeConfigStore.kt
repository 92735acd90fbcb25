package payments

import android.content.Context
import android.content.SharedPreferences

/** The private preferences file the payment configuration is stored in. */
open class StripeConfigStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE)
}
