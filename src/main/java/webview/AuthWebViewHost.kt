package webview

/** The host of an authentication web view, with the [args] it was started with. */
class AuthWebViewHost(val args: Args) {
    class Args(val referrer: String?)
}
