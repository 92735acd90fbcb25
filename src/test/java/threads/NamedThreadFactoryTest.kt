/*
 * Checks that NamedThreadFactory gives each new thread its configured name and daemon flag.
 */
package threads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NamedThreadFactoryTest {
    @Test
    fun makesThreadsWithItsNameAndDaemonFlag() {
        val thread = NamedThreadFactory("worker", true).newThread {}
        assertEquals("worker", thread.name)
        assertTrue(thread.isDaemon)
    }
}
