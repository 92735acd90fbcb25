// Stands in for a merged lambda class under its shipped name; kind 6, the one the tree makes, writes its argument to the state.
package Na

class u_2(val state: androidx.compose.runtime.MutableState<Any?>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
