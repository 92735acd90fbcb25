package app.paymentsheet

import app.linkaccount.AccountHolder
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Handles the outcomes of a Link flow opened from the payment sheet: chosen methods go to
 * [results] (the last one is kept for late collectors); a flow that ends is completed through [onComplete].
 */
class LinkFlowHandler(val accountHolder: AccountHolder, val args: Args, private val onComplete: (Result<Any?>) -> Unit) {
    val results = MutableSharedFlow<LinkSelectionResult>(replay = 1)

    fun complete(result: Result<Any?>) = onComplete(result)

    class Args(val state: State)

    /** The sheet's state: [methods] gives the payment methods on offer. */
    class State(val methods: () -> List<*>?)
}
