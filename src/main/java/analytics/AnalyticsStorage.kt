package analytics

import android.content.Context

/** Storage of analytics requests, kept in the preferences of [context]. */
class AnalyticsStorage(val context: Context)
