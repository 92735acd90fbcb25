// Stand-in for Stripe's address element analytics (renamed analytics): the completed event and the task reporting it.
package analytics

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

data class CompletedEvent(val country: String, val autocompleteSelected: Boolean, val editDistance: Int)

interface AddressEventReporter {
    val workContext: CoroutineContext

    fun report(event: CompletedEvent)
}

class ReportEventTask(val reporter: AddressEventReporter, val event: CompletedEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reporter.report(event)
}
