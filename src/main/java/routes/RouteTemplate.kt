package routes

import arguments.NamedArgument
import kotlinx.coroutines.flow.StateFlow

/** A route: its base [pattern] and the arguments it takes. */
class RouteTemplate(val pattern: String, val arguments: List<NamedArgument>)

object RouteFormatter {
    /** [pattern] followed by the query "?k=v&..." of [params]; the pattern alone when there are none. */
    @JvmStatic
    fun fill(pattern: String, params: Map<String, String>): String =
        if (params.isEmpty()) pattern else params.entries.joinToString("&", "$pattern?") { "${it.key}=${it.value}" }
}

/** The checkout screen's view model: its state. */
class CheckoutViewModel(val state: StateFlow<Any?>) {
    /** The state as it is now. */
    fun snapshot(): Any? = state.value
}
