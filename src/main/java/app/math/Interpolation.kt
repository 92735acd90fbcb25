package app.math

import java.util.Arrays

object Interpolation {
    /**
     * Looks the value up in the ascending source table and gives the matching target value,
     * interpolating linearly between neighbouring entries. Below the first entry it interpolates
     * from 0; past the last it scales by the last entries' ratio. Negative values keep their sign.
     */
    fun interpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
        val positive = Math.abs(value)
        val sign = Math.signum(value)
        val index = Arrays.binarySearch(sourceValues, positive)
        if (index >= 0) {
            return sign * targetValues[index]
        }
        val lowerIndex = -(index + 1) - 1
        val startSource: Float
        val endSource: Float
        val startTarget: Float
        val endTarget: Float
        if (lowerIndex >= sourceValues.size - 1) {
            startSource = sourceValues[sourceValues.size - 1]
            startTarget = targetValues[sourceValues.size - 1]
            if (startSource == 0f) return 0f
            return value * (startTarget / startSource)
        } else if (lowerIndex == -1) {
            startSource = 0f
            startTarget = 0f
            endSource = sourceValues[0]
            endTarget = targetValues[0]
        } else {
            startSource = sourceValues[lowerIndex]
            endSource = sourceValues[lowerIndex + 1]
            startTarget = targetValues[lowerIndex]
            endTarget = targetValues[lowerIndex + 1]
        }
        val fraction = ((positive - startSource) / (endSource - startSource)).coerceIn(0f, 1f)
        return sign * (startTarget + (endTarget - startTarget) * fraction)
    }
}
