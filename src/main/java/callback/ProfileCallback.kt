package callback

/** Decides whether a profile file is skipped, and is told when it was. */
interface ProfileCallback {
    fun shouldSkip(paramProfileFile: ProfileFile): Boolean

    fun onSkipped(paramLong: ProfileFile, paramBoolean: Boolean)
}
