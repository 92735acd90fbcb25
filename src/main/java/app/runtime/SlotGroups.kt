package app.runtime

/** The composition's State under the name SwitchCallable uses. */
typealias BooleanState = state.ReadableState

/** A slot's wrapper around the value it remembers. */
class ValueHolder(val value: Any?)

object SlotGroups {
    /** Where the group's slots start: the fifth int of its five. */
    fun dataIndex(groups: IntArray, group: Int) = groups[group * 5 + 4]
}
