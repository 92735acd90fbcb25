/*
 * Serializes a request payload as the bare string-to-string map of its params, with no wrapping
 * object, and rebuilds it from such a map.
 */
package requests

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The parameters of a request, sent as one JSON object. */
class RequestPayload(val params: Map<String, String>) {
    companion object {
        fun serializer(): KSerializer<RequestPayload> = Serializer
    }

    private object Serializer : KSerializer<RequestPayload> {
        private val map = MapSerializer(String.serializer(), String.serializer())
        /**
         * Reusing the map's descriptor makes formats treat the payload as a map, so the JSON keys
         * are the parameter names themselves.
         */
        override val descriptor: SerialDescriptor = map.descriptor

        override fun serialize(encoder: Encoder, value: RequestPayload) = map.serialize(encoder, value.params)

        override fun deserialize(decoder: Decoder): RequestPayload = RequestPayload(map.deserialize(decoder))
    }
}
