// Stand-in for Compose runtime's composition and slot table: groups laid out five ints each (key, flags, parent, size, data start) over an array of slots.
package app.composition

import app.runtime.SlotGroups

class SlotTable(val groups: IntArray, val slots: Array<Any?>) {
    val groupsCount: Int get() = groups.size / 5

    fun openReader() = SlotReader(this)
}

class SlotReader(private val table: SlotTable) {
    val groups: IntArray get() = table.groups
    val groupsSize: Int get() = table.groupsCount
    val slotsSize: Int get() = table.slots.size

    /** A node group keeps its node in its first slot. */
    fun isNode(group: Int) = groups[group * 5 + 1] and NODE_FLAG != 0

    fun node(group: Int): Any? = if (isNode(group)) slot(group, 0) else null

    fun slot(group: Int, index: Int): Any? = table.slots[SlotGroups.dataIndex(groups, group) + index]

    fun close() {}

    companion object {
        const val NODE_FLAG = 0x40000000
    }
}

/** A composition: its slot table, whether it is active, and the values it has yet to apply. */
class Composition(val slotTable: SlotTable, private val pending: List<Any?>) {
    var active = true

    fun pendingValues(): List<Any?> = pending
}
