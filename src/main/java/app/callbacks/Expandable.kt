package app.callbacks

/** A field that opens a list of items to pick from. */
interface Expandable {
    /** The item picked last, or null. */
    fun selectedItem(): Item?

    /** Picks the item of this name. */
    fun select(name: String)
}
