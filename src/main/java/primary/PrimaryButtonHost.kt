package primary

/** Where the primary button lives: the sheet's config and its done action. */
class PrimaryButtonHost(val config: Any, val onDone: Any)
