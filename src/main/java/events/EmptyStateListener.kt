package events

/** Told whether every wallet is now hidden. */
fun interface EmptyStateListener {
    fun onChanged(allHidden: Boolean)
}
