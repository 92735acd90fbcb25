package recollection

/** What a CVC/billing recollection form collected: its label and the billing details. */
class RecollectionData(val label: String?, val billingDetails: Any?)

/** The message sent back for a recollection; [isComplete] is true once the sender's holder is no longer active. */
data class PayloadMessage(val label: String, val billingDetails: Any?, val appearance: Any?, val isComplete: Boolean)

/** The channel a recollection's responses go out on; each message sent is kept in order. */
class ResponseChannel {
    val sent = ArrayList<Any?>()

    /** Sends [message]; [reply] hears back once it is queued. */
    fun send(message: Any?, reply: ((Any?) -> Unit)?) {
        sent.add(message)
        reply?.invoke(null)
    }
}

class ResponseSender(val channel: ResponseChannel)
