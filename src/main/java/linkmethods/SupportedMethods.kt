package linkmethods

import org.json.JSONObject

/** The payment method types Link can offer for an intent. */
object SupportedMethods {
    private val linkTypes = listOf("card", "bank_account")

    /**
     * The intent's Link funding sources that Link supports, in the intent's order; a card when
     * none is left. The session is not consulted.
     */
    @JvmStatic
    fun supportedTypes(intent: JSONObject, session: LinkSession): Set<String> {
        val types = LinkedHashSet<String>()
        val fundingSources = intent.optJSONArray("link_funding_sources")
        for (i in 0 until (fundingSources?.length() ?: 0)) {
            val source = fundingSources!!.optString(i)
            if (source in linkTypes) {
                types.add(source)
            }
        }
        return types.ifEmpty { setOf("card") }
    }
}
