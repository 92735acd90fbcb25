/*
 * Defers a call on a WebView hit-test result: invoke passes the stored result to one of three
 * static methods on InAppMessageHtmlBaseView$messageWebView$7, chosen by kind, and returns that
 * method's result.
 */
package app.dispatch;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;

import lambdas.Invokable;

public final class HitTestInvoker implements Invokable {
    public final int kind;
    public final WebView.HitTestResult hitTestResult;

    public HitTestInvoker(WebView.HitTestResult hitTestResult, int kind) {
        this.kind = kind;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        WebView.HitTestResult currentHitTestResult = this.hitTestResult;

        if (currentKind == 0) {
            return InAppMessageHtmlBaseView$messageWebView$7.d(currentHitTestResult);
        } else if (currentKind == 1) {
            return InAppMessageHtmlBaseView$messageWebView$7.e(currentHitTestResult);
        } else {
            // Every kind other than 0 and 1, including negative values, takes this branch.
            return InAppMessageHtmlBaseView$messageWebView$7.c(currentHitTestResult);
        }
    }
}
