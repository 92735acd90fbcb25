package clock

/** Gives the current time in milliseconds. */
interface TimeSupplier : () -> Long
