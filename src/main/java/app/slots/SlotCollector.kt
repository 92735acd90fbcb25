package app.slots

import app.composition.SlotReader

object SlotCollector {
    /** The value at [slot] of [group], or with no slot all the group's slots up to the next group's. */
    fun collect(reader: SlotReader, group: Int, slot: Int?): Collection<Any?> {
        if (slot != null) return listOf(reader.slot(group, slot))
        val next = group + 1
        val end = if (next < reader.groupsSize) reader.groups[next * 5 + 4] else reader.slotsSize
        return (0 until end - reader.groups[group * 5 + 4]).map { reader.slot(group, it) }
    }
}
