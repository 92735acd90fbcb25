package serialization

/** The deserializer a response body is decoded with (kotlinx.serialization). */
typealias RequestContext = kotlinx.serialization.DeserializationStrategy<*>
