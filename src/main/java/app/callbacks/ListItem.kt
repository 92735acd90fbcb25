package app.callbacks

/** A field of a list screen. */
abstract class ListItem
