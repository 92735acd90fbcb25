/*
 * Exercises QueueFile on a hand-built 48-byte file whose first entry wraps past the file's end.
 * The tests check iteration order, removal of the head through the iterator, rejection of a file
 * shorter than the length its header records, and fail-fast iteration after the queue changes
 * underneath an iterator.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.IOException
import java.nio.ByteBuffer

class QueueIteratorTest {
    @get:Rule
    val folder = TemporaryFolder()

    // A 48-byte ring: "abcdef" at 42 wraps round to 32..35, then "gh" at 36.
    private fun queue() = folder.newFile().apply {
        // After the leading int, the header holds length 48, count 2, first entry at 42 and last
        // at 36, which ends it at byte 32; so wrapped data resumes at 32, not 0, and each entry is
        // a 4-byte length followed by its bytes.
        val bytes = ByteBuffer.allocate(48).putInt(0x80000001.toInt()).putLong(48).putInt(2).putLong(42).putLong(36)
            .putInt(42, 6).put(46, "ab".toByteArray()).put(32, "cdef".toByteArray())
            .putInt(36, 2).put(40, "gh".toByteArray())
        writeBytes(bytes.array())
    }

    @Test
    fun readsEntriesInOrderAcrossTheRingsEnd() {
        QueueFile(queue()).use { file ->
            assertEquals(listOf("abcdef", "gh"), file.map { String(it) })
        }
    }

    @Test
    fun removesOnlyTheHeadAndKeepsTheRestInTheFile() {
        val path = queue()
        QueueFile(path).use { file ->
            val entries = file.iterator()
            entries.next()
            entries.next()
            try {
                // Only the head may be removed; after two next calls this iterator is past it, so
                // remove must throw.
                entries.remove()
                throw AssertionError("removed past the head")
            } catch (expected: UnsupportedOperationException) {
            }
            val fresh = file.iterator()
            fresh.next()
            // A fresh iterator positioned on the head can remove it, after which only "gh" is left
            // to iterate.
            fresh.remove()
            assertEquals("gh", String(fresh.next()))
            assertFalse(fresh.hasNext())
        }
        // Reopening the same path shows the removal was written to the file, not only held in
        // memory.
        QueueFile(path).use { assertEquals(listOf("gh"), it.map { bytes -> String(bytes) }) }
    }

    @Test
    fun refusesATruncatedFile() {
        // Cutting the file to 40 bytes leaves the header still claiming 48, which QueueFile
        // reports when it opens the file.
        val path = queue().apply { writeBytes(readBytes().copyOf(40)) }
        val error = assertThrows(IOException::class.java) { QueueFile(path) }
        assertEquals("File is truncated. Expected length: 48, Actual length: 40", error.message)
    }

    @Test(expected = ConcurrentModificationException::class)
    fun failsWhenTheQueueChangesUnderIt() {
        QueueFile(queue()).use { file ->
            val entries = file.iterator()
            // removeFirst changes the queue after the iterator was made, so the iterator's next
            // call must throw.
            file.removeFirst()
            entries.next()
        }
    }
}
