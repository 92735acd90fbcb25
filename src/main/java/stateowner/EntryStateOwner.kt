package stateowner

import androidx.lifecycle.Lifecycle
import lifecycle.LifecycleHost
import routing.ListenerEntry

/** The saved-state owner of [entry]: its lifecycle, and [onAttach] run when its registry attaches. */
class EntryStateOwner(val entry: ListenerEntry, val onAttach: () -> Any?) : LifecycleHost {
    override fun getLifecycle(): Lifecycle = entry.lifecycle
}
