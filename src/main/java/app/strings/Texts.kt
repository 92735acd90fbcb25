package app.strings

object Texts {
    /** [first] followed by [second]; a null is written as "null". */
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
