package app.soltavex

/** A value read from other state each time it is asked for. */
class DerivedState<T>(val valueProvider: () -> T)
