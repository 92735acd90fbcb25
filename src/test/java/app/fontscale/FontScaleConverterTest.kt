/*
 * Checks FontScaleConverter's piecewise-linear mapping between paired sp and dp tables, in both
 * directions and outside the table range. It also checks that unequal or empty tables are refused
 * with IllegalArgumentException.
 */
package app.fontscale

import org.junit.Assert.assertEquals
import org.junit.Test

class FontScaleConverterTest {
    private val converter = FontScaleConverter(floatArrayOf(8f, 10f, 12f), floatArrayOf(8f, 12f, 16f))

    @Test
    fun convertsThroughItsTables() {
        // 11 sp lies halfway between 10 and 12, so it maps halfway between 12 and 16, giving 14
        // dp.
        assertEquals(14f, converter.convertSpToDp(11f), 0.001f)
        assertEquals(11f, converter.convertDpToSp(14f), 0.001f)
        // Below the table it interpolates from 0, past it it scales by the last ratio.
        assertEquals(-2f, converter.convertSpToDp(-2f), 0.001f)
        // 24 sp is past the last entry, 12, so it is scaled by the last ratio 16/12, giving 32 dp.
        assertEquals(32f, converter.convertSpToDp(24f), 0.001f)
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesTablesOfUnequalLength() {
        FontScaleConverter(floatArrayOf(8f, 10f), floatArrayOf(8f))
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesEmptyTables() {
        FontScaleConverter(floatArrayOf(), floatArrayOf())
    }
}
