/*
 * A suspending function of a coroutine scope that hands a challenge outcome to the transaction
 * context and finishes the activity with what comes back.
 */
package threeds

import challenge.ChallengeOutcome
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import transaction.TransactionContext

/** Processes a challenge's outcome and finishes the activity with the result. */
class ChallengeCoroutine(
    val activity: Stripe3ds2TransactionActivity,
    val outcome: ChallengeOutcome,
    val transactionContext: TransactionContext,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the outcome is processed, then passes the result, which may be null, to
     * finishWithResult; scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.finishWithResult(transactionContext.processChallengeResult(outcome))
}
