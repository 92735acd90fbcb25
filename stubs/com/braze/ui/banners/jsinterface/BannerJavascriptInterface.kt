// Stand-in for Braze UI's BannerJavascriptInterface: its log-message builders.
package com.braze.ui.banners.jsinterface

object BannerJavascriptInterface {
    @JvmStatic fun d() = "BannerJavascriptInterface.d"
    @JvmStatic fun f() = "BannerJavascriptInterface.f"
    @JvmStatic fun g() = "BannerJavascriptInterface.g"
}
