// Stand-in for Braze UI's content-card classes (BrazeContentCardUtils, ContentCardsFragment): their log-message builders.
package com.braze.ui.contentcards

object BrazeContentCardUtils {
    @JvmStatic fun a() = "BrazeContentCardUtils.a"
}

object ContentCardsFragment {
    @JvmStatic fun n() = "ContentCardsFragment.n"
    @JvmStatic fun q() = "ContentCardsFragment.q"
    @JvmStatic fun s() = "ContentCardsFragment.s"
    @JvmStatic fun t() = "ContentCardsFragment.t"
    @JvmStatic fun r(event: com.braze.events.ContentCardsUpdatedEvent) = "Updating with ${event.cardCount} content cards"
}
