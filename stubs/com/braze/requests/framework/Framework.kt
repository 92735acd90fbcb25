// Stand-in for com.braze.requests.framework (Braze SDK; shipped names b_2, e_2, f_2, g_2, h_2): request framework log messages.
package com.braze.requests.framework

import com.braze.models.response.a_2

open class h_2(val name: String)

open class g_2(val name: String)

object b_2 {
    @JvmStatic
    fun a(request: h_2): String = "Adding request to dispatch: ${request.name}"
}

object e_2 {
    @JvmStatic
    fun a(request: g_2): String = "Request finished: ${request.name}"
}

object f_2 {
    @JvmStatic
    fun b(response: a_2): String = "Processing response: ${response.body}"
}
