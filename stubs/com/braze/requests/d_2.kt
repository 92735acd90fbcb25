// Stand-in for a Braze request (shipped name com.braze.requests.d_2) and its log messages.
package com.braze.requests

import com.braze.models.inappmessage.InAppMessageBase
import com.braze.models.response.c_2
import org.json.JSONArray

open class d_2(val name: String) {
    companion object {
        @JvmStatic
        fun a(request: d_2, events: JSONArray, text: String): String = "${request.name} $text: $events"

        @JvmStatic
        fun a(request: d_2, response: c_2, text: String): String = "${request.name} $text: ${response.body}"

        @JvmStatic
        fun a(request: d_2, message: InAppMessageBase, text: String): String = "${request.name} $text: ${message.message}"
    }
}
