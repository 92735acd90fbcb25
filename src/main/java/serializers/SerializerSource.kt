/*
 * Local name for kotlinx.serialization's SerializersModule, which JsonSerializerHolder's Json
 * searches for serializers.
 */
package serializers

typealias SerializerSource = kotlinx.serialization.modules.SerializersModule
