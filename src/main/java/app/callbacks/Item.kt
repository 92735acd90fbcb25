package app.callbacks

/** One entry of a list field. */
open class Item(val name: String)
