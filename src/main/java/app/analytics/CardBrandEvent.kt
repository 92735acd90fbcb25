package app.analytics

import app.model.CardBrand

enum class EventSource { Add, Edit }

/** A card brand chosen in the add or edit form. */
data class CardBrandEvent(val source: EventSource, val brand: CardBrand)

fun interface EventReporter {
    fun report(event: CardBrandEvent)
}
