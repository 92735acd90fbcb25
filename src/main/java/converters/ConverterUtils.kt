package converters

import messaging.MessageData

/** The messaging plugin's conversions to the maps the Dart side reads. */
object ConverterUtils {
    @JvmStatic
    fun toMap(message: MessageData): Map<String, Any?> = mapOf("messageId" to message.messageId, "data" to message.data)
}
