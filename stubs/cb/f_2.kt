// Stands in for Stripe's address element lambdas under their shipped names: the screens' content (f_2) and the country argument's builder (e_2, kind 0 makes it a string).
package cb

import androidx.lifecycle.ViewModel

/** The screens' content, kind 0 the address form and 1 the autocomplete: drawn for a back-stack entry, it notes its call. */
class f_2(val activity: Any, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(entry: Any?, composer: Any?, changed: Any?): Any? {
        (composer as androidx.compose.runtime.Composer).record("cb.f_2", kind, entry)
        return Unit
    }
}

class e_2(val kind: Int) : (g2.NamedArgument) -> Unit {
    override fun invoke(argument: g2.NamedArgument) {
        argument.type = "string"
    }
}

/** The autocomplete view model: the query it searches for. */
class l0_2 : ViewModel() {
    var query: String? = null
}
