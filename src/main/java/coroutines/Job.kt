package coroutines

/** The coroutine Job under the name the tree imports. */
typealias Job = kotlinx.coroutines.Job
