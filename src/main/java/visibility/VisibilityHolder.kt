package visibility

/** Holds a visibility state. */
class VisibilityHolder(val state: Any)
