// Stand-in for Compose runtime's change lists (renamed changes): a batch of changes, and entries kept by group key.
package changes

class ChangeBatch

class KeyedEntries(private val entries: Map<Int?, List<Any?>>) {
    fun entriesFor(key: Int?): List<Any?> = entries[key] ?: emptyList()
}
