/*
 * Checks that StateFactory builds a new StateImpl on every invoke, reads the host's keys at the
 * moment of the call rather than at construction, and passes its holder through as the same
 * instance.
 */
package app.callbacks

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class StateFactoryTest {
    @Test
    fun eachInvokeBuildsAFreshStateWithTheHostsCurrentKeys() {
        val host = StateHost(CustomerKeys())
        val holder = object : StateHolder {
            override fun getController(): ActionHandler = throw UnsupportedOperationException()
        }
        val slot = object : Slot {}
        val factory = StateFactory(
            host, mapOf("name" to "Ada"), holder, setOf("name"), object : ValueElement {}, slot, slot, slot,
            object : Layout {}, emptyMap<String, Any>(), true
        )
        val first = factory.invoke() as StateImpl
        val later = CustomerKeys()
        // Swapping host.keys between the two calls shows that the host is read each time: the
        // second state sees the new keys and the first keeps the old ones.
        host.keys = later
        val second = factory.invoke() as StateImpl
        assertNotSame(first, second)
        assertSame(later, second.customerKeys)
        assertNotSame(later, first.customerKeys)
        assertSame(holder, second.holder)
    }
}
