/*
 * Checks that DeferredBrazeCall calls a different message builder for each index from 0 through 7.
 * Each result names its builder and echoes both strings as "x, y".
 */
package app.push.deferred

import org.junit.Assert.assertEquals
import org.junit.Test

class DeferredBrazeCallTest {
    @Test
    fun eachIndexCallsItsBrazeMessageBuilderWithBothStrings() {
        assertEquals(
            listOf("a_2.n: x, y", "a_2.j: x, y", "a_2.l: x, y", "a_2.b: x, y", "a_2.r: x, y",
                "BrazeFirebaseMessagingService.h: x, y", "BrazeNotificationUtils.R: x, y", "BrazePushReceiver.e: x, y"),
            (0..7).map { DeferredBrazeCall("x", "y", it).invoke() },
        )
    }
}
