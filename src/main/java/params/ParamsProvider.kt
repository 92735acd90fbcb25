package params

/** Gives its values as request parameters. */
interface ParamsProvider {
    fun toParamMap(): Map<String, Any?>
}
