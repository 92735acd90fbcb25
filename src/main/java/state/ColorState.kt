package state

/** A mutable state holder: reads give the value last written. */
class ColorState(override var value: Any?) : V.b0_2
