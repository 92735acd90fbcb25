// Stand-in for Stripe's com.stripe.android.link.LinkActivity: the Link screen host and its launcher field d.
package com.stripe.android.link

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import app.link.LinkLaunchArgs

class LinkActivity : Activity() {
    /** Launches Link's web flow; null until registered. */
    @JvmField
    var d: ActivityResultLauncher<LinkLaunchArgs>? = null
}
