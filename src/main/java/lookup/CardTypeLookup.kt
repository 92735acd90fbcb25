package lookup

import cards.CardType

/** The card types by name. */
class CardTypeLookup(val byName: Map<String, CardType>)
