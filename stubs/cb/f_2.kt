// Stands in for Stripe's address element lambdas under their shipped names: the screens' content (f_2) and the country argument's builder (e_2, kind 0 makes it a string).
package cb

import androidx.lifecycle.ViewModel

class f_2(val activity: Any, val kind: Int)

class e_2(val kind: Int) : (g2.NamedArgument) -> Unit {
    override fun invoke(argument: g2.NamedArgument) {
        argument.type = "string"
    }
}

/** The autocomplete view model: the query it searches for. */
class l0_2 : ViewModel() {
    var query: String? = null
}
