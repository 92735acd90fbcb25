package state

/** Makes state holders (the Compose mutableStateOf and derivedStateOf roles). */
object StateUtils {
    @JvmStatic
    fun mutableState(value: Any?): ColorState = ColorState(value)

    @JvmStatic
    fun derivedState(calculation: () -> Any?): LazyValue = LazyValue(calculation)

    @JvmStatic
    fun stateOf(value: Any?): ColorState = mutableState(value)
}
