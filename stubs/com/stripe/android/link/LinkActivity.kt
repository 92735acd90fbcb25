// Stand-in for Stripe's com.stripe.android.link.LinkActivity: the Link screen host, its view model c and its launcher field d.
package com.stripe.android.link

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import app.link.LinkLaunchArgs
import checkout.SelectionViewModel

class LinkActivity : Activity() {
    /** The selection view model; null until the activity has one. */
    @JvmField
    var c: SelectionViewModel? = null

    /** Launches Link's web flow; null until registered. */
    @JvmField
    var d: ActivityResultLauncher<LinkLaunchArgs>? = null
}
