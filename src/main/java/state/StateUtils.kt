package state

/** Makes state holders (the Compose mutableStateOf role). */
object StateUtils {
    @JvmStatic
    fun mutableState(value: Any?): ColorState = ColorState(value)

    @JvmStatic
    fun stateOf(value: Any?): ColorState = mutableState(value)
}
