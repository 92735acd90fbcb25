/*
 * Opens the app-private SharedPreferences file named "com.google.firebase.messaging", and records
 * two composables on a Composer, under "InputField" and "PreferenceList", with their arguments in
 * order. The three functions share no state, and each is static so Java code can call it.
 */
package W

import androidx.compose.runtime.Composer
import android.content.Context
import android.content.SharedPreferences

/** Firebase Messaging's shared preferences; the input field and preference list composables. */
object PreferenceStore {
    /**
     * MODE_PRIVATE lets only this app read and write the file.
     */
    @JvmStatic
    fun of(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

    @JvmStatic
    fun update(
        label: String, icon: Int?, enabled: Boolean, color: Long, error: Boolean, onClick: Function0<*>,
        composer: Composer, changed: Int
    ) {
        composer.record("InputField", label, icon, enabled, color, error, onClick)
    }

    @JvmStatic
    fun display(
        enabled: Boolean, title: t9.TextValue, style: app.callbacks.Style, items: List<*>, onSelect: Function1<*, *>,
        color: Long, secondColor: Long, onClick: Function0<*>, composer: Composer, changed: Int
    ) {
        composer.record("PreferenceList", enabled, title, style, items, onSelect, color, secondColor, onClick)
    }
}
