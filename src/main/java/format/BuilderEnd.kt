package format

object BuilderEnd {
    /** Appends [value] then [end] and gives the text. */
    fun appendAndClose(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
