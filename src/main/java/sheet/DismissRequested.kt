package sheet

/** The event asking the sheet to close. */
class DismissRequested private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DismissRequested()
    }
}
