// Stand-in for Braze UI's BrazeWebViewClient: its log message about the page it loaded.
package com.braze.ui

class BrazeWebViewClient(val url: String) {
    companion object {
        @JvmStatic fun f(client: BrazeWebViewClient) = "Page finished loading ${client.url}"
    }
}
