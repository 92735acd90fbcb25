// Stand-in for Braze UI's actions (NewsfeedAction, UriAction): their log-message builders.
package com.braze.ui.actions

import android.net.Uri
import android.os.Bundle

object NewsfeedAction {
    @JvmStatic fun a() = "NewsfeedAction.a"
}

class UriAction(@JvmField val uri: String) {
    companion object {
        @JvmStatic fun b() = "UriAction.b"
        @JvmStatic fun h() = "UriAction.h"
        @JvmStatic fun l() = "UriAction.l"
        @JvmStatic fun m() = "UriAction.m"
        @JvmStatic fun c(action: UriAction) = "UriAction.c: ${action.uri}"
        @JvmStatic fun e(action: UriAction) = "UriAction.e: ${action.uri}"
        @JvmStatic fun k(action: UriAction) = "UriAction.k: ${action.uri}"
        @JvmStatic fun d(info: android.content.pm.ResolveInfo) = "Opening with ${info.activityInfo?.name}"
        @JvmStatic fun g(uri: Uri, extras: Bundle) = "Opening $uri with extras ${extras.keySet()}"
    }
}
