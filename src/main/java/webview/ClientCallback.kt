package webview

/** A web-view load's outcome: the url reached, or the error met. */
interface ClientCallback {
    fun onResult(url: String?, webViewError: WebViewError?)
}

class WebViewError(@JvmField val code: Int, @JvmField val description: String?)
