package app.googlepay.state

import routing.ListenerEntry

/** Updates a back-stack entry's transition; the flag says whether its state is saved. */
fun interface SubscriptionManager {
    fun update(entry: ListenerEntry, saveState: Boolean)
}
