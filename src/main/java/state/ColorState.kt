package state

/** A mutable state holder: reads give the value last written. */
class ColorState(var value: Any?)
