package sheet

import android.content.Context

/** The payment sheet's stored preferences, read through [context]. */
class PrefsRepository(val context: Context)
