// Stand-in for Compose runtime's slot readers (renamed slots.SlotCollectors).
package slots

import runtime.SlotTableWriter

object SlotCollectors {
    /** The slots of group, added to into (a new list when null); parent is not needed here. */
    fun collectEntries(writer: SlotTableWriter, parent: Any?, group: Int, into: MutableList<Any?>?): List<Any?> =
        (into ?: mutableListOf()).apply { addAll(writer.slotsAt(group)) }
}
