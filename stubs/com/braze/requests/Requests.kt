// Stand-in for com.braze.requests (Braze SDK; shipped names n, h_2): a request and its log message.
package com.braze.requests

open class n(val url: String)

object h_2 {
    @JvmStatic
    fun a(request: n): String = "Request: ${request.url}"
}

/** A request the dispatch queue runs. */
open class f_2(val url: String)

/** A request dropped from the queue. */
open class m(val url: String)
