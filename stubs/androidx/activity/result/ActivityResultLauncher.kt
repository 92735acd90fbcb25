// Stand-in for androidx.activity.result.ActivityResultLauncher (activity): starts an activity for a result with an input.
package androidx.activity.result

import androidx.core.app.ActivityOptionsCompat

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I, options: ActivityOptionsCompat?)
}
