package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import stateowner.EntryStateOwner

/** Attaches the saved-state registry of [owner] and restores it from a saved bundle. */
class SavedStateController(val owner: EntryStateOwner) {
    val registry = StateRegistry(owner)

    fun restore(savedState: Bundle?) {
        if (!registry.attached) {
            registry.attach()
        }
        check(owner.lifecycle.currentState < Lifecycle.State.STARTED) {
            "performRestore cannot be called when owner is ${owner.lifecycle.currentState}"
        }
        registry.performRestore(savedState)
    }
}
