package W

import android.content.Context
import android.content.SharedPreferences

/** Firebase Messaging's shared preferences. */
object PreferenceStore {
    @JvmStatic
    fun of(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}
