package browserlauncher

/** The browser launcher's view-model factory; [index] picks the view model it makes. */
class IndexedFactory(@JvmField val index: Int)
