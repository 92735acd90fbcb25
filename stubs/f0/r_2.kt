// Stands in for Compose runtime's SnapshotStateObserver under its shipped name: the pending change sets (b), drained (c) into the sets it hands to onChanged, on its executor (a); and the event dispatch (i) kept under its lock (g).
package f0

import java.util.concurrent.atomic.AtomicReference

class r_2(@JvmField val a: (() -> Unit) -> Unit, private val onChanged: (Set<*>) -> Unit) {
    @JvmField
    val b = AtomicReference<Any?>(null)

    private val drained = ArrayList<Set<*>>()

    /** drainChanges: moves the pending sets to those to notify; true when there were any. */
    fun c(): Boolean {
        val pending = b.getAndSet(null) ?: return false
        if (pending is Set<*>) drained += pending else (pending as List<*>).forEach { drained += it as Set<*> }
        return true
    }

    /** Hands each drained set to onChanged. */
    fun d() {
        val sets = drained.toList()
        drained.clear()
        sets.forEach(onChanged)
    }

    @JvmField
    val g = Any()

    @JvmField
    var i: Dispatch? = null

    /** An event dispatch: its plugin (b), references (d), responder once made (c) and where responders register (f). */
    class Dispatch(@JvmField val b: Any?, @JvmField val d: Any?, @JvmField val f: Registry) {
        @JvmField
        var c: x.C_2? = null

        /** Hands the event to the responder. */
        fun c(event: Any?, references: Any?, plugin: Any, responder: x.C_2) {
            responder.events.add(event)
        }
    }

    fun interface Registry {
        fun m(plugin: Any, responder: x.C_2)
    }
}
