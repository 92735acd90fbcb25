package cards

/** The card types a card form tells apart. */
enum class CardType {
    Visa, MasterCard, AmericanExpress, Discover, Unknown
}
