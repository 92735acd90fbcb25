package callback

/** Decides whether a profile file is skipped, and is told when it was. */
interface ProfileCallback {
    fun shouldSkip(file: ProfileFile): Boolean

    fun onSkipped(file: ProfileFile, paramBoolean: Boolean)
}
