// Stands in for Compose runtime's Composer (androidx.compose.runtime): the composer every composable is handed.
package androidx.compose.runtime

/** What composables ask of the composer: groups, remembered values, changes, locals. */
interface Composer {
    /** True when the composer may skip a composable whose inputs did not change. */
    val skipping: Boolean

    /** True while the composer writes new groups and nodes (nothing remembered where it stands). */
    val inserting: Boolean

    /** The hash of the keys of the groups the composer stands in. */
    val compositeKeyHash: Int

    val currentCompositionLocalMap: Map<CompositionLocal<*>, Any?>

    fun startReplaceGroup(key: Int)

    fun endReplaceGroup()

    fun skipToGroupEnd()

    fun rememberedValue(): Any?

    fun updateRememberedValue(value: Any?)

    /** Stores [value] in the next slot; true when it differs from what the slot held. */
    fun changed(value: Any?): Boolean

    fun changedInstance(value: Any?): Boolean = changed(value)

    fun <T> consume(key: CompositionLocal<T>): T

    /** Opens a node's group (Compose's node key 125), closed by endNode. */
    fun startReusableNode() {
        startReplaceGroup(125)
        record("startReusableNode")
    }

    /** The node the factory makes. */
    fun createNode(factory: () -> Any?) {
        record("createNode", factory())
    }

    fun useNode() {
        record("useNode")
    }

    fun endNode() = endReplaceGroup()

    /** Notes one composable call and the arguments it drew with (the stand-in's output). */
    fun record(name: String, vararg args: Any?)

    companion object {
        /** What rememberedValue gives for a slot never written. */
        @JvmField
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

/** A value composables read from the composer; [defaultValue] when nothing was provided. */
open class CompositionLocal<T>(val defaultValue: () -> T)

private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001
private const val changedHighBitMask = changedLowBitMask shl 1
private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

/** Turns a caller's "changed" flags into the ones a restarted composable gets: uncertain becomes same. */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and changedLowBitMask
    val highBits = flags and changedHighBitMask
    return ((flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits))
}
