package keyconfig

import android.content.Context
import payments.StripeConfigStore

/** The preferences the payment configuration is stored in (payments.StripeConfigStore). */
class ConfigStore(context: Context) : StripeConfigStore(context)
