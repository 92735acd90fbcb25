package functions

/** Kotlin's Function0 under the name the dispatchers give it. */
typealias Thunk<T> = () -> T
