package app.sync

/** kotlinx.coroutines' Mutex under the name the shipped code uses. */
class Mutex(
    private val mutex: kotlinx.coroutines.sync.Mutex = kotlinx.coroutines.sync.Mutex(),
) : kotlinx.coroutines.sync.Mutex by mutex
