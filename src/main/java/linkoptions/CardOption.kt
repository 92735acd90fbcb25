package linkoptions

/** Link's card payment option. */
class CardOption private constructor() {
    companion object {
        @JvmField
        val instance = CardOption()
    }
}
