package scrolling

/** Compose's BringIntoViewRequester: asks the scrolling parents to show its item. */
fun interface ScrollRequester {
    suspend fun bringIntoView()
}
