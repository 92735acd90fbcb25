package app.callbacks

/**
 * Metadata for a region.
 *
 * @param prefix The prefix.
 * @param regionCode The region code.
 * @param pattern (optional) The pattern; null if missing, never empty.
 */
data class PhoneMetadata @JvmOverloads constructor(
    val prefix: String,
    val regionCode: String,
    val pattern: String? = null,
) {
    /**
     * An empty pattern throws IllegalArgumentException. Null alone means the pattern is missing,
     * so the two cases never overlap.
     */
    init {
        if (pattern != null) {
            require(pattern.isNotEmpty()) {
                "Pattern should not be empty. Set it to null if it's missing."
            }
        }
    }

    override fun toString(): String =
        "Metadata(prefix=$prefix, regionCode=$regionCode, pattern=$pattern)"
}
