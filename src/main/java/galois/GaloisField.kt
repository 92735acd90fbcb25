package galois

import polynomial.Polynomial

/**
 * The Galois field GF(size), size a power of two, built from a primitive polynomial. Reed-Solomon
 * codes over it evaluate their syndromes at expTable[generatorBase + i].
 */
class GaloisField(primitive: Int, @JvmField val size: Int, @JvmField val generatorBase: Int) {
    /** expTable[i] is alpha^i; logTable is its inverse on the nonzero elements. */
    @JvmField
    val expTable = IntArray(size)

    @JvmField
    val logTable = IntArray(size)

    @JvmField
    val zero: Polynomial

    @JvmField
    val one: Polynomial

    init {
        var element = 1
        for (i in 0 until size) {
            expTable[i] = element
            element = element shl 1
            if (element >= size) {
                element = (element xor primitive) and (size - 1)
            }
        }
        for (i in 0 until size - 1) {
            logTable[expTable[i]] = i
        }
        zero = Polynomial(this, intArrayOf(0))
        one = Polynomial(this, intArrayOf(1))
    }

    fun multiply(a: Int, b: Int): Int {
        if (a == 0 || b == 0) {
            return 0
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)]
    }

    fun inverse(a: Int): Int {
        if (a == 0) {
            throw ArithmeticException()
        }
        return expTable[size - logTable[a] - 1]
    }
}
