package values

/** A value that holds its current content. */
interface StoredValue {
    val current: Any?
}

/** A value given by its source; the dispatcher reads it as a StoredValue. */
class SourceValue(override val current: Any?) : StoredValue
