package dd

import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsHolder as AnalyticsPlugin

/** The analytics plugin under its shipped name; the same class as analytics.AnalyticsHolder. */
class AnalyticsHolder(analytics: FirebaseAnalytics) : AnalyticsPlugin(analytics)
