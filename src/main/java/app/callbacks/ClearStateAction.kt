package app.callbacks

import androidx.compose.runtime.MutableState

/** Kind 5, the one the tree makes: clears the error state when its sheet is hidden. */
class ClearStateAction(val state: MutableState<Any?>, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}
