package jsoncodec

import org.json.JSONObject

/** Decodes JSON text into models, as its builder set it up. */
class JsonCodec(@JvmField val ignoreUnknownKeys: Boolean) {
    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T =
        deserializer.deserialize(JSONObject(string), this)
}

/** Builds one model type from a JSON object. */
interface DeserializationStrategy<T> {
    fun deserialize(json: JSONObject, codec: JsonCodec): T
}

/** The settings a codec is made with. */
class JsonBuilder {
    var ignoreUnknownKeys = false
}
