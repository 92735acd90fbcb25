package lambdas

/** A block with no parameters under the name the tree implements: Kotlin's Function0. */
interface Invokable : () -> Any?
