package app.callbacks

/** A field whose changes are animated. */
interface Animated
