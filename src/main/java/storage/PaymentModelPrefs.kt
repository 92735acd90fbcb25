package storage

import android.content.Context
import android.content.SharedPreferences

/** The payments SDK's preferences, where the publishable keys are kept. */
class PaymentModelPrefs(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    companion object {
        const val NAME = "payment_model_prefs"
        const val testKeyPref = "test_publishable_key"
        const val liveKeyPref = "live_publishable_key"
    }
}
