package app.cardselection

import app.cardinput.CardInput

object CardParamsFactory {
    /** Payment-method creation parameters of [type] for [input], with the [options] given, if any. */
    @JvmStatic
    fun create(input: CardInput, type: String, options: Map<String, Any?>?): Map<String, Any?> =
        mapOf("type" to type, type to input.toParamMap()) + (options ?: emptyMap())
}
