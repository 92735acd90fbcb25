// Stands in for a merged effect-disposer class under its shipped name; kind 10, the one the tree makes, stops an entry's observer.
package A

import androidx.lifecycle.LifecycleObserver

class S(val kind: Int, val first: Any?, val second: Any?) {
    fun dispose() {
        (first as g2.i_2).h.lifecycleRegistry.removeObserver(second as LifecycleObserver)
    }
}
