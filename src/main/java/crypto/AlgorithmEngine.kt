package crypto

import java.security.Provider

/** A kind of JCA engine whose instances are looked up by algorithm name, from a provider or any. */
class AlgorithmEngine(private val lookup: (String, Provider?) -> Any) {
    fun getInstance(algorithm: String, provider: Provider?): Any = lookup(algorithm, provider)
}
