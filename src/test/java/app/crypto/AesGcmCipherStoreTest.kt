package app.crypto

import org.robolectric.RuntimeEnvironment
import android.content.Context
import config.ReplayConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Key
import javax.crypto.AEADBadTagException
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class AesGcmCipherStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // Wraps by XOR with 0x5a, so the stored key differs from the key itself.
    private val keyCipher = object : ReplayConfig {
        override fun wrap(key: Key) = key.encoded.map { (it.toInt() xor 0x5a).toByte() }.toByteArray()
        override fun unwrap(wrappedKey: ByteArray, algorithm: String): Key =
            SecretKeySpec(wrappedKey.map { (it.toInt() xor 0x5a).toByte() }.toByteArray(), algorithm)
    }

    @Test
    fun gcmOptionEncryptsUnderAKeyKeptInPreferences() {
        val store = AesPadding.AES_GCM_NoPadding.parameters.create(context, keyCipher)
        val sealed = store.encrypt("secret".toByteArray())
        // 12-byte IV, 6 bytes of data, 16-byte tag.
        assertEquals(34, sealed.size)
        val preferences = context.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE)
        assertNotNull(preferences.getString("VGhpcyBpcyB0aGUga2V5IGZvcihBIHNlY3XyZZBzdG9yYWdlIEFFUyBLZXkK", null))
        // A second store reads the same key back, so it opens what the first sealed.
        val reopened = AesGcmCipherStore(context, keyCipher)
        assertArrayEquals("secret".toByteArray(), reopened.decrypt(sealed))
        sealed[20] = (sealed[20].toInt() xor 1).toByte()
        try {
            reopened.decrypt(sealed)
            throw AssertionError("tampered data decrypted")
        } catch (expected: AEADBadTagException) {
        }
    }
}
