// Stands in for navigation-compose's back-stack entry lifecycle observer under its shipped name: it keeps the last event it was told while enabled.
package h2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class k_2(val enabled: Boolean, val holder: f0.o_2, val entry: g2.i_2) : LifecycleEventObserver {
    var lastEvent: Lifecycle.Event? = null
        private set

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event) {
        if (enabled) lastEvent = event
    }
}
