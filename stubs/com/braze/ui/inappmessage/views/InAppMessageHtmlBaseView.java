// Stand-in for Braze's InAppMessageHtmlBaseView: c shows the message's web view.
package com.braze.ui.inappmessage.views;

import android.view.View;
import android.webkit.WebView;

public class InAppMessageHtmlBaseView {
    public static void c(WebView webView) {
        webView.setVisibility(View.VISIBLE);
    }
}
