package cards

import lookup.CardTypeLookup

/** The card types a card form tells apart. */
enum class CardType {
    Visa, MasterCard, AmericanExpress, Discover, Unknown;

    companion object {
        @JvmField
        val lookup = CardTypeLookup(entries.associateBy { it.name })
    }
}
