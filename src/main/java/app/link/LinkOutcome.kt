package app.link

/** How the Link flow ended, and the account change it carries. */
abstract class LinkOutcome(private val update: AccountUpdate?) {
    fun accountUpdate(): AccountUpdate? = update
}

enum class FinishReason {
    Dismissed,
    LoggedOut
}

class Finished(val reason: FinishReason, update: AccountUpdate?) : LinkOutcome(update) {
    constructor(update: AccountUpdate?) : this(FinishReason.Dismissed, update)
}

class Failed(val error: Throwable, update: AccountUpdate?) : LinkOutcome(update)

/** The buyer chose a saved payment [method], with its [options]. */
class MethodChosen(val method: Any?, val options: Any?, update: AccountUpdate?) : LinkOutcome(update)

/** Link created a payment [method]. */
class MethodObtained(val method: Any?, update: AccountUpdate?) : LinkOutcome(update)
