package text

/** kotlin.text's String.equals(other, ignoreCase); two nulls are equal. */
object StringComparisons {
    fun areEqual(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
