// Stand-in for Compose runtime's composer internals (renamed runtime): the state that inserting movable content swaps, and the slot table.
package runtime

import changes.ChangeBatch

/** Compose's State. */
typealias ObservableValue = state.ReadableState

class SlotTableReader

class SlotAnchor(val location: Int)

/** A slot table open for writing: groups of slots, and the group the writer stands at. */
class SlotTableWriter(private val groups: List<List<Any?>>) {
    var currentGroup = 0
        private set

    fun advanceBy(amount: Int) {
        currentGroup += amount
    }

    fun anchorIndex(anchor: SlotAnchor): Int = anchor.location

    fun slotsAt(group: Int): List<Any?> = groups[group]
}

/** Movable content and the parameter it is composed with. */
class MovableContentRef(val content: (Any?) -> Unit, val parameter: Any?)

class ChangeListWriter(var changes: ChangeBatch) {
    var rootStartPending = true
}

open class ComposerCore(val changeWriter: ChangeListWriter, var reader: SlotTableReader) {
    var nodeCounts: IntArray? = null
    var pendingUpdates: HashMap<Int, Int>? = null

    /** Composes the movable content where the composer stands. */
    open fun invokeMovableContent(reference: MovableContentRef) = reference.content(reference.parameter)
}
