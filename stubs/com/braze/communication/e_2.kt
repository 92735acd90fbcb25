// Stand-in for Braze's HTTP connector log message (shipped name com.braze.communication.e_2).
package com.braze.communication

import com.braze.requests.util.c_2
import org.json.JSONObject

object e_2 {
    @JvmStatic
    fun a(target: c_2, headers: HashMap<*, *>, payload: JSONObject): String = "Making request to ${target.url} with headers $headers and payload $payload"
}
