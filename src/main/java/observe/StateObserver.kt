package observe

import java.util.concurrent.ConcurrentLinkedQueue

/** Observes state reads by scope and, on changes, runs each scope map's onChanged for its invalidated scopes. */
class StateObserver {
    val lock = Any()
    var notifying = false
    val scopeMaps = ScopeMaps()
    private val pendingChanges = ConcurrentLinkedQueue<Set<Any>>()

    class ScopeMaps {
        var content: Array<Any?> = arrayOfNulls(16)
            private set
        var size = 0
            private set

        fun add(map: ScopeMap) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = map
        }
    }

    /** Queues a set of changed values, applied by the next drainChanges. */
    fun changed(values: Set<Any>) {
        pendingChanges.add(values)
    }

    /** Marks the scopes that read queued changes as invalidated; true when any scope was. */
    fun drainChanges(): Boolean {
        var any = false
        while (true) {
            val changed = pendingChanges.poll() ?: return any
            synchronized(lock) {
                for (index in 0 until scopeMaps.size) {
                    if ((scopeMaps.content[index] as ScopeMap).recordInvalidation(changed)) any = true
                }
            }
        }
    }
}
