package payment.model

import checkout.CardBrand
import checkout.WalletType
import events.EmptyStateListener

class WalletSelectionStore {
    /**
     * Must be assigned before any method runs; every method reads it, and reading it unassigned
     * throws.
     */
    lateinit var entries: Map<WalletType, WalletState>

    var listener: EmptyStateListener? = null

    var dirty: Boolean = false

    var card: CardBrand? = null

    var ready: Boolean = false

    /**
     * Returns the entries that are not hidden; when [usableOnly] is set, only those
     * that are also available and supported.
     */
    fun filterEntries(usableOnly: Boolean): LinkedHashMap<WalletType, WalletState> {
        if (!usableOnly) {
            val map = LinkedHashMap<WalletType, WalletState>()
            for (entry in entries.entries) {
                // The key comes from iterating this same map, so the lookup finds it.
                if (!entries[entry.key]!!.hidden) {
                    map[entry.key] = entry.value
                }
            }
            return map
        }
        val map = LinkedHashMap<WalletType, WalletState>()
        for (entry in entries.entries) {
            val state = entries[entry.key]!!
            if (!state.hidden && state.available && state.supported) {
                map[entry.key] = entry.value
            }
        }
        return map
    }

    /** Returns the key of the first selected entry, or null when none is selected. */
    fun getSelectedKey(): WalletType? {
        val map = LinkedHashMap<WalletType, WalletState>()
        for (entry in entries.entries) {
            if (entries[entry.key]!!.selected) {
                map[entry.key] = entry.value
            }
        }
        val iterator = map.entries.iterator()
        if (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value.selected) {
                return entry.key
            }
        }
        return null
    }

    fun isAllHidden(): Boolean {
        val map = LinkedHashMap<WalletType, WalletState>()
        for (entry in entries.entries) {
            if (!entries[entry.key]!!.hidden) {
                map[entry.key] = entry.value
            }
        }
        // Also true when entries is empty.
        return map.isEmpty()
    }

    /** Notifies the listener when the all-hidden state differs from [previous]. */
    fun notifyIfChanged(previous: Boolean) {
        // The listener receives the new all-hidden value; with no listener nothing happens.
        if (previous != isAllHidden()) {
            listener?.onChanged(isAllHidden())
        }
    }
}
