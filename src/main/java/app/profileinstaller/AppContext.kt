package app.profileinstaller

import android.content.Context

/** The application context the payments SDK was set up with; null until it is set. */
object AppContext {
    @JvmStatic
    var context: Context? = null
}
