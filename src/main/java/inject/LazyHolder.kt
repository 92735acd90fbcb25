package inject

/** Dagger's Lazy: a value made on the first get and kept. Under another name: inject.ValueProvider. */
typealias LazyHolder = ValueProvider
