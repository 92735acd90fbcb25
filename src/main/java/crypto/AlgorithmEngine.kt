package crypto

import java.security.MessageDigest
import java.security.Provider
import javax.crypto.Cipher

/** A kind of JCA engine whose instances are looked up by algorithm name, from a provider or any. */
class AlgorithmEngine private constructor(private val lookup: (String, Provider?) -> Any) {
    fun getInstance(algorithm: String, provider: Provider?): Any = lookup(algorithm, provider)

    companion object {
        @JvmField
        val CIPHER = AlgorithmEngine { algorithm, provider ->
            if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
        }

        @JvmField
        val MESSAGE_DIGEST = AlgorithmEngine { algorithm, provider ->
            if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
        }
    }
}
