package patterns

/** A compiled regular expression the form fields match their input against. */
class RegexPattern(pattern: String) {
    @JvmField val regex = Regex(pattern)

    /** Whether the whole of [text] matches. */
    fun evaluate(text: CharSequence): Boolean = regex.matches(text)
}
