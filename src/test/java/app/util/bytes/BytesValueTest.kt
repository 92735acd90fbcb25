/*
 * Checks that BytesValue copies its input, compares, hashes and prints by content, and refuses
 * null.
 */
package app.util.bytes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class BytesValueTest {
    @Test
    fun copiesComparesHashesAndPrintsByContent() {
        val data = byteArrayOf(0x0a, 0x7f, -1)
        val value = BytesValue.of(data)
        // Changing the source array afterwards must not change value.
        data[0] = 0
        assertEquals("Bytes(0a7fff)", value.toString())
        // Only the first 3 of the 4 bytes count.
        assertEquals(BytesValue(byteArrayOf(0x0a, 0x7f, -1, 9), 3), value)
        assertEquals(BytesValue.of(byteArrayOf(0x0a, 0x7f, -1)).hashCode(), value.hashCode())
        assertNotEquals(BytesValue.of(data), value)
    }

    @Test(expected = NullPointerException::class)
    fun refusesNull() {
        BytesValue.of(null)
    }
}
