/*
 * Turns a Link response's consumer_session object into a LinkSession of its client secret, email
 * address and account, each read through JsonFields.optString.
 */
package sessionjson

import linkmethods.LinkSession
import org.json.JSONObject
import util.JsonFields

/** Reads the "consumer_session" object of a Link response. */
object SessionParser {
    @JvmStatic
    fun parse(json: JSONObject): LinkSession? {
        // A response with no such key, or a non-object under it, yields null instead of a session.
        val session = json.optJSONObject("consumer_session") ?: return null
        return LinkSession(
            JsonFields.optString("client_secret", session),
            JsonFields.optString("email_address", session),
            JsonFields.optString("account", session)
        )
    }
}
