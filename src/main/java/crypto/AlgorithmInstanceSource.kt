package crypto

/** Gives an engine instance for an algorithm name. */
interface AlgorithmInstanceSource {
    fun getInstance(algorithm: String): Any?
}
