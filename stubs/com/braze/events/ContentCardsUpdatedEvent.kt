// Stand-in for com.braze.events.ContentCardsUpdatedEvent (Braze SDK): how many cards an update brought.
package com.braze.events

class ContentCardsUpdatedEvent(val cardCount: Int)
