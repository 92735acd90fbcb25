package util

import org.json.JSONObject

/** Reads of optional JSON fields. */
object JsonFields {
    /** The string under [key], or null when it is absent, empty or "null". */
    @JvmStatic
    fun optString(key: String, json: JSONObject): String? {
        val value = json.optString(key)
        return if (value.isEmpty() || value == "null") null else value
    }
}
