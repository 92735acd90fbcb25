package app.callbacks

/** Content placed in one slot of a field: leading, trailing or supporting. */
interface Slot
