package app.callbacks

/** A text a screen shows for a key. */
interface Message
