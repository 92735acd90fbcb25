package app.fontscale

import app.math.Interpolation
import java.util.Arrays

/**
 * A list of float values that can be interpreted as converting from sp to dp, with an equal-length
 * list of float values that can be interpreted as the equivalent dp.  Supports interpolation to
 * arbitrary values.
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : FontScaleConverterBase {

    init {
        // Both arrays are lookup tables that are indexed in parallel, so they must have the same
        // length. An empty pair would leave interpolation with no points, so it fails here with
        // IllegalArgumentException.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dp: Float): Float {
        // This is the inverse lookup: the same arrays are passed with their roles swapped.
        return Interpolation.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return Interpolation.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FontScaleConverter) {
            return false
        }

        // FloatArray equality compares references, so the contents are compared instead to keep
        // equals consistent with hashCode.
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        // Combines both content hashes, so converters with equal tables hash equally.
        return Arrays.hashCode(fromSpValues) * 31 + Arrays.hashCode(toDpValues)
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${Arrays.toString(fromSpValues)}, toDpValues=${
        Arrays.toString(toDpValues)}}"
    }
}
