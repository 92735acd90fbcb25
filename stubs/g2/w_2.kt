// Stands in for Navigation Compose's graph pieces under their shipped names: the graph builder (w_2) and its destinations, a named argument and its builder, a navigator (K_2) and its options (B_2).
package g2

class w_2 {
    val destinations = LinkedHashMap<String, Destination>()

    class Destination(val arguments: List<Any?>, val content: Any)
}

/** NamedNavArgument: the argument's name and type. */
class NamedArgument(val name: String, var type: String?)

/** Navigator: c navigates to a destination and gives the one reached (null for none); b() is its state, whose b makes a back-stack entry. */
class K_2(private val navigate: (routing.Destination) -> routing.Destination?, private val state: State) {
    fun c(destination: routing.Destination) = navigate(destination)

    fun b() = state

    fun interface State {
        fun b(destination: routing.Destination, arguments: android.os.Bundle?): Any?
    }
}

/** NavOptions. */
class B_2
