// Stand-in for Braze's BannerView: c sets the banner's height from its content's.
package com.braze.ui.banners

import android.content.Context
import android.widget.FrameLayout

class BannerView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun c(view: BannerView, height: Double) {
            view.minimumHeight = height.toInt()
        }
    }
}
