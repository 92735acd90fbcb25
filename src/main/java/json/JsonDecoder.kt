package json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Decodes a JSON string with a deserializer (kotlinx.serialization's Json.decodeFromString). */
class JsonDecoder(private val json: Json) {
    fun decode(deserializer: DeserializationStrategy<*>, body: String): Any? = json.decodeFromString(deserializer, body)
}
