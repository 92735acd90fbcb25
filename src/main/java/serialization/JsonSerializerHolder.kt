package serialization

import kotlinx.serialization.json.Json
import serializers.SerializerSource

/** A JSON format that finds its serializers in [source]. */
class JsonSerializerHolder(val source: SerializerSource) {
    val json = Json { serializersModule = source }
}
