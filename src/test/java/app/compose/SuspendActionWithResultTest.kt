/*
 * Checks that suspendActionWithResult runs its block first and only then reports ActionCompleted,
 * and that it reports nothing if the block throws.
 */
package app.compose

import app.core.ActionCompleted
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SuspendActionWithResultTest {
    @Test
    fun reportsCompletionOnlyAfterTheBlockReturns() = runBlocking {
        val seen = ArrayList<Any>()
        suspendActionWithResult({ seen += "block" }, { seen += it }).invoke(this)
        assertEquals(listOf("block", ActionCompleted), seen)

        seen.clear()
        // runCatching absorbs the thrown error, so the test can go on to assert that no completion
        // was reported.
        runCatching { suspendActionWithResult({ error("failed") }, { seen += it }).invoke(this) }
        assertEquals(emptyList<Any>(), seen)
    }
}
