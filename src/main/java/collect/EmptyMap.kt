package collect

/** Kotlin's empty map (kotlin.collections.EmptyMap) under the name this code uses. */
typealias EmptyMap = app.collections.EmptyMap
