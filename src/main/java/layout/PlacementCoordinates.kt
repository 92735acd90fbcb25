package layout

/** A placed layout's coordinates: its size packed as width in the high 32 bits, height in the low. */
fun interface PlacementCoordinates {
    fun size(): Long
}
