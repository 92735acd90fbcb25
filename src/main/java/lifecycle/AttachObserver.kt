package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Observes [owner] once attached and leaves at ON_CREATE, when the saved state is restored. */
class AttachObserver(val owner: LifecycleHost) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw AssertionError("Next event must be ON_CREATE")
        }
        owner.lifecycle.removeObserver(this)
    }
}
