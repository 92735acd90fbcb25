// Stands in for Compose runtime's ComposerImpl: records the groups started and the composable calls made, and keeps remembered values in slots from one composition to the next, so tests can see what was composed.
package androidx.compose.runtime

class ComposerImpl(
    override var skipping: Boolean = false,
    private val locals: Map<CompositionLocal<*>, Any?> = emptyMap()
) : Composer {

    /** One recorded composable call. */
    data class Call(val name: String, val args: List<Any?>)

    /** Keys of the groups started, in order. */
    val groups = ArrayList<Int>()

    /** Composable calls, in order. */
    val calls = ArrayList<Call>()

    /** How many times a composable skipped to its group's end. */
    var skipped = 0
        private set

    private val slots = ArrayList<Any?>()
    private var slot = 0
    private var depth = 0

    override val inserting: Boolean
        get() = slot >= slots.size

    override val compositeKeyHash: Int
        get() = groups.hashCode()

    override val currentCompositionLocalMap: Map<CompositionLocal<*>, Any?>
        get() = locals

    /** Starts the next composition: slots are read again from the first, records start empty. */
    fun startRoot() {
        check(depth == 0) { "A group is still open" }
        slot = 0
        groups.clear()
        calls.clear()
    }

    fun callNames(): List<String> = calls.map { it.name }

    override fun startReplaceGroup(key: Int) {
        groups += key
        depth++
    }

    override fun endReplaceGroup() {
        check(depth > 0) { "No group to end" }
        depth--
    }

    override fun skipToGroupEnd() {
        skipped++
    }

    /** True right after rememberedValue: an update then writes the slot just read, else the next one. */
    private var slotRead = false

    override fun rememberedValue(): Any? {
        slotRead = true
        return if (slot < slots.size) slots[slot++] else Composer.Empty.also { slot++ }
    }

    override fun updateRememberedValue(value: Any?) {
        if (!slotRead) slot++
        slotRead = false
        val index = slot - 1
        while (slots.size <= index) slots += Composer.Empty
        slots[index] = value
    }

    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old == value) return false
        updateRememberedValue(value)
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T =
        if (locals.containsKey(key)) locals[key] as T else key.defaultValue()

    override fun record(name: String, vararg args: Any?) {
        calls += Call(name, args.toList())
    }
}
