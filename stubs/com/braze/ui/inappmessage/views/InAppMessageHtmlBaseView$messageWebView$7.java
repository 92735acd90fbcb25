// Stand-in for Braze's log-message lambdas about the in-app message web view's hit-test result
package com.braze.ui.inappmessage.views;

import android.webkit.WebView;

public final class InAppMessageHtmlBaseView$messageWebView$7 {
    public static String c(WebView.HitTestResult result) {
        return "Web view hit test result of type " + result.getType() + ": " + result.getExtra();
    }

    public static String d(WebView.HitTestResult result) {
        return "Web view hit test result is an image: " + result.getExtra();
    }

    public static String e(WebView.HitTestResult result) {
        return "Web view hit test result is a link: " + result.getExtra();
    }
}
