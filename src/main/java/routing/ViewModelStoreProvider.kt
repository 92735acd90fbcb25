package routing

/** Marks a host that keeps the view models of its back-stack entries. */
interface ViewModelStoreProvider
