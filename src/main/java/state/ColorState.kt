package state

/** A mutable state holder (Compose MutableState, V.b0_2): reads give the value last written. */
class ColorState(override var value: Any?) : V.b0_2
