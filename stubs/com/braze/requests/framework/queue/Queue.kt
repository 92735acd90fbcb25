// Stand-in for com.braze.requests.framework.queue (Braze SDK; shipped names c_2, d_2): request queue log messages.
package com.braze.requests.framework.queue

import com.braze.requests.framework.h_2

object c_2 {
    @JvmStatic
    fun a(request: com.braze.requests.f_2, dispatch: h_2): String = "Queued request ${request.url} for ${dispatch.name}"
}

object d_2 {
    @JvmStatic
    fun a(request: com.braze.requests.m): String = "Dropping request ${request.url} from the queue"
}
