// Stand-in for Braze UI's DefaultBannerWebViewClientListener: its log-message builders.
package com.braze.ui.banners.listeners

object DefaultBannerWebViewClientListener {
    @JvmStatic fun a() = "DefaultBannerWebViewClientListener.a"
    @JvmStatic fun b() = "DefaultBannerWebViewClientListener.b"
    @JvmStatic fun c() = "DefaultBannerWebViewClientListener.c"
    @JvmStatic fun f() = "DefaultBannerWebViewClientListener.f"
}
