// Stand-in for com.braze.requests.util.b_2 (Braze SDK): a request retry delay and its log message.
package com.braze.requests.util

open class b_2(val delayMs: Long) {
    companion object {
        @JvmStatic fun a(policy: b_2) = "Retrying request after ${policy.delayMs} ms"
    }
}
