package network

import java.util.Locale

/** Makes the headers sent with every API request. */
class RequestHeadersFactory {
    /** The Accept-Language header, plus Idempotency-Key when [idempotencyKey] is given. */
    fun create(idempotencyKey: String?): Map<String, String> {
        val headers = linkedMapOf("Accept-Language" to Locale.getDefault().toLanguageTag())
        idempotencyKey?.let { headers["Idempotency-Key"] = it }
        return headers
    }
}
