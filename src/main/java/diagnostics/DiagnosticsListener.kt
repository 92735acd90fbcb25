package diagnostics

/** Told the profile install's diagnostics. */
interface DiagnosticsListener {
    fun onProfileCompressed()
}
