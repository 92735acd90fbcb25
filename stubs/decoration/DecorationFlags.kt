// Stand-in for Compose UI's TextDecoration (renamed decoration.DecorationFlags)
package decoration

/** Bit 1 underline, bit 2 strike-through. */
data class DecorationFlags(val mask: Int)
