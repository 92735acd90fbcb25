/*
 * Reads Link's consent screen from a JSON object. The serializer rejects any key other than
 * consent_pane and consent_section, unless the codec ignores unknown keys. It then keeps each of
 * the two as a nested object.
 */
package linkmodel

import jsoncodec.DeserializationStrategy
import jsoncodec.JsonCodec
import org.json.JSONObject

/** The consent screen Link shows: a full pane or a section, as the server describes them. */
class ConsentUi(val consentPane: JSONObject?, val consentSection: JSONObject?) {
    companion object {
        private val keys = setOf("consent_pane", "consent_section")

        fun serializer(): DeserializationStrategy<ConsentUi> = object : DeserializationStrategy<ConsentUi> {
            override fun deserialize(json: JSONObject, codec: JsonCodec): ConsentUi {
                for (key in json.keys()) {
                    if (key !in keys && !codec.ignoreUnknownKeys) {
                        throw IllegalArgumentException("Unknown key '$key' in ConsentUi")
                    }
                }
                // optJSONObject gives null for a missing or non-object value, so either field may
                // be null.
                return ConsentUi(json.optJSONObject("consent_pane"), json.optJSONObject("consent_section"))
            }
        }
    }
}
