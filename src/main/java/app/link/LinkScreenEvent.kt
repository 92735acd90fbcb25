package app.link

/** What the buyer does on a Link screen that ends the flow. */
abstract class LinkScreenEvent

class DismissEvent private constructor() : LinkScreenEvent() {
    companion object {
        @JvmField
        val instance = DismissEvent()
    }
}

class LogoutEvent private constructor() : LinkScreenEvent() {
    companion object {
        @JvmField
        val instance = LogoutEvent()
    }
}
