/*
 * Models the Link flow's screens as singletons, each holding a fixed route string; the card-update
 * billing details travel separately.
 */
package app.link

/** A screen of the Link flow, found by its route. */
abstract class LinkScreen(private val route: String) {
    /**
     * Returns the fixed string the subclass passed in, for example "card_update" for
     * CardUpdateScreen.
     */
    fun route(): String = route
}

/**
 * The private constructors leave instance as each screen's only object, so screens can be compared
 * by identity.
 */
class StartScreen private constructor() : LinkScreen("start") {
    companion object { @JvmField val instance = StartScreen() }
}

class IntroScreen private constructor() : LinkScreen("intro") {
    companion object { @JvmField val instance = IntroScreen() }
}

class EntryScreen private constructor() : LinkScreen("entry") {
    companion object { @JvmField val instance = EntryScreen() }
}

class PromptScreen private constructor() : LinkScreen("prompt") {
    companion object { @JvmField val instance = PromptScreen() }
}

class OverviewScreen private constructor() : LinkScreen("overview") {
    companion object { @JvmField val instance = OverviewScreen() }
}

class WalletScreen private constructor() : LinkScreen("wallet") {
    companion object { @JvmField val instance = WalletScreen() }
}

/**
 * The route stays "card_update" whatever billing data is sent; the cvc is held in BillingUpdate,
 * which is not a LinkScreen.
 */
class CardUpdateScreen private constructor() : LinkScreen("card_update") {
    companion object { @JvmField val instance = CardUpdateScreen() }
}

/** The card-update screen opened to update billing details, with the card's [cvc]. */
class BillingUpdate(val cvc: String?)
