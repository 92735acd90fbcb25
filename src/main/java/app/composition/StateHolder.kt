package app.composition

/** Holds the composition a search runs over. */
class StateHolder(val state: Composition)

/** Where a value sits in a slot table: its group, and its slot there (null for the group's node). */
class SlotRef(val index: Int, val slot: Int?)
