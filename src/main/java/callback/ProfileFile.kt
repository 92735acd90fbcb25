package callback

/** A profile file that a ProfileCallback is asked about. */
interface ProfileFile
