package streams

import java.io.InputStream

object ViewFinder {
    /** Every byte left in [input]. */
    fun readBytes(input: InputStream): ByteArray = input.readBytes()
}
