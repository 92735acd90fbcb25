/*
 * Does polynomial arithmetic over a Galois field, where addition and subtraction are both XOR. The
 * secondary constructor strips leading zeros, so isZero and degree read a normalized array. Values
 * built through the two-value constructor skip that normalization.
 */
package polynomial

import galois.GaloisField

/**
 * Two values held together. Reed-Solomon code keeps a polynomial over a [GaloisField] in it
 * (first = the field, second = the coefficients, highest degree first, without leading zeros);
 * Compose pointer input keeps an event in it (first = the list of its pointers).
 */
open class Polynomial(@JvmField val first: Any?, @JvmField val second: Any?) {

    constructor(field: GaloisField, coefficients: IntArray) : this(field as Any, withoutLeadingZeros(coefficients))

    private val field: GaloisField
        get() = first as GaloisField

    private val coefficients: IntArray
        get() = second as IntArray

    fun degree(): Int = coefficients.size - 1

    fun isZero(): Boolean = coefficients[0] == 0

    /** The coefficient of x^degree. */
    fun getCoefficient(degree: Int): Int = coefficients[coefficients.size - 1 - degree]

    /**
     * Evaluates by Horner's rule, multiplying by a in the field at each step. An a of 0 returns
     * the constant term, and an a of 1 XORs all coefficients, since every power of 1 is 1.
     */
    fun evaluateAt(a: Int): Int {
        if (a == 0) {
            return getCoefficient(0)
        }
        if (a == 1) {
            var sum = 0
            for (coefficient in coefficients) {
                sum = sum xor coefficient
            }
            return sum
        }
        var result = coefficients[0]
        for (i in 1 until coefficients.size) {
            result = field.multiply(a, result) xor coefficients[i]
        }
        return result
    }

    fun addOrSubtract(other: Polynomial): Polynomial {
        if (field != other.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        // The shorter array is aligned to the low-degree end. For example, [1,2,3] plus [5,6]
        // gives lengthDiff 1 and [1, 2 xor 5, 3 xor 6] = [1,7,5].
        var smaller = coefficients
        var larger = other.coefficients
        if (smaller.size > larger.size) {
            smaller = larger.also { larger = smaller }
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = smaller[i - lengthDiff] xor larger[i]
        }
        return Polynomial(field, sum)
    }

    /**
     * A scalar of 0 gives the field's zero polynomial, and 1 returns this unchanged. Any other
     * scalar multiplies each coefficient in the field.
     */
    fun multiply(scalar: Int): Polynomial {
        if (scalar == 0) {
            return field.zero
        }
        if (scalar == 1) {
            return this
        }
        return Polynomial(field, IntArray(coefficients.size) { field.multiply(coefficients[it], scalar) })
    }

    companion object {
        /**
         * An empty array throws, and all zeros become [0]. Otherwise leading zeros are dropped, so
         * [0,0,3,1] becomes [3,1].
         */
        private fun withoutLeadingZeros(coefficients: IntArray): IntArray {
            if (coefficients.isEmpty()) {
                throw IllegalArgumentException()
            }
            val firstNonZero = coefficients.indexOfFirst { it != 0 }
            return when (firstNonZero) {
                0 -> coefficients
                -1 -> intArrayOf(0)
                else -> coefficients.copyOfRange(firstNonZero, coefficients.size)
            }
        }
    }
}
