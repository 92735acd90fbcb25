package galois

/** A Reed-Solomon word holds more errors than its check symbols can correct. */
class DecodingException(message: String) : Exception(message)
