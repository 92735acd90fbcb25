package events

/** A message a plugin hands to its listeners. */
interface MessageEvent

fun interface MessageListener {
    fun handle(b: MessageEvent)
}
