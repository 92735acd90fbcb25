// Stands in for Compose runtime's error helpers under their shipped name: d is composeRuntimeError.
package V

object r_2 {
    @JvmStatic
    fun d(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}
