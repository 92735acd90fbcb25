package observe

/** The scopes that read each value, those invalidated by a change, and what runs for them. */
class ScopeMap(val onChanged: (Any?) -> Unit) {
    private val scopesByValue = HashMap<Any, MutableSet<Any>>()
    val invalidated = InvalidatedSet()

    fun record(value: Any, scope: Any) {
        scopesByValue.getOrPut(value) { LinkedHashSet() }.add(scope)
    }

    /** Marks the scopes that read any of [changed]; true when there was one. */
    fun recordInvalidation(changed: Set<Any>): Boolean {
        var any = false
        for (value in changed) {
            scopesByValue[value]?.forEach {
                invalidated.add(it)
                any = true
            }
        }
        return any
    }
}
