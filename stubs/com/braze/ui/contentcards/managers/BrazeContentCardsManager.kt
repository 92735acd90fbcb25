// Stand-in for Braze UI's BrazeContentCardsManager: its log-message builder.
package com.braze.ui.contentcards.managers

object BrazeContentCardsManager {
    @JvmStatic fun a() = "BrazeContentCardsManager.a"
}
