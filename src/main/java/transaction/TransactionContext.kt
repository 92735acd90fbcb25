package transaction

import challenge.ChallengeOutcome

/** A 3DS2 transaction's view model: turns a challenge's outcome into the payment flow result. */
fun interface TransactionContext {
    suspend fun processChallengeResult(outcome: ChallengeOutcome): Any?
}
