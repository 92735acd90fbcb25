package crypto

import java.security.Provider

/** Makes the crypto engine instance (a Cipher or a Mac) for an algorithm, from a provider or the default ones. */
interface EngineWrapper {
    fun createCryptoInstance(algorithm: String, provider: Provider?): Any
}
