package app.linkaccount

import app.link.AccountChanged
import flow.StateFlowValue

/** Holds the Link account's latest change in [store]. */
class AccountHolder(val store: StateFlowValue) {
    fun update(change: AccountChanged) = store.update(change)
}
