// Stand-in for androidx.core.app.ActivityOptionsCompat (core): options for starting an activity.
package androidx.core.app

open class ActivityOptionsCompat
