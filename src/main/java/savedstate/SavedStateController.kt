package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import stateowner.EntryStateOwner

/** Attaches the saved-state registry of [owner] and restores it from a saved bundle. */
class SavedStateController(val owner: EntryStateOwner) {
    val registry = Registry()

    inner class Registry {
        var attached = false
            private set
        var restored = false
            private set
        /** The components' state from the saved bundle; null when none was saved. */
        var restoredState: Bundle? = null
            private set

        /** Allowed only while the owner is being set up, before its lifecycle moves. */
        fun attach() {
            check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
                "Restarter must be created only during owner's initialization stage"
            }
            owner.onAttach()
            attached = true
        }

        internal fun restore(savedState: Bundle?) {
            check(!restored) { "SavedStateRegistry was already restored." }
            restoredState = savedState?.getBundle(SAVED_COMPONENTS_KEY)
            restored = true
        }
    }

    fun restore(savedState: Bundle?) {
        if (!registry.attached) {
            registry.attach()
        }
        check(owner.lifecycle.currentState < Lifecycle.State.STARTED) {
            "performRestore cannot be called when owner is ${owner.lifecycle.currentState}"
        }
        registry.restore(savedState)
    }

    companion object {
        const val SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"
    }
}
