package app.callbacks

/** Kind 5, the one the tree makes: clears the error state when its sheet is hidden. */
class ClearStateAction(val state: V.b0_2, val kind: Int) : Jd.a_2 {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}
