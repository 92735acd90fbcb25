package app.linkaccount

import app.link.AccountChanged
import app.link.AccountUpdate
import app.link.NoChange

object AccountUpdates {
    /** The holder's latest account change, or no change when it holds none. */
    @JvmStatic
    fun fromHolder(holder: AccountHolder): AccountUpdate = holder.store.value as AccountChanged? ?: NoChange.instance
}
