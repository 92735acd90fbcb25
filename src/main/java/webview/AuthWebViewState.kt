package webview

/** Whether the authentication web view has finished. */
class AuthWebViewState {
    var done = false
}
