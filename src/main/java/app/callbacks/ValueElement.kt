package app.callbacks

/** The element that holds a field's value. */
interface ValueElement
