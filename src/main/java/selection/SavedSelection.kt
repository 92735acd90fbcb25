package selection

/** A selection of a saved payment method, by its id. */
class SavedSelection(val id: String)
