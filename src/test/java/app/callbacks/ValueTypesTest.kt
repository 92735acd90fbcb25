/*
 * Checks that the value classes OTPElementColors and Dropdown compare and hash by their field
 * values, including list order, and that OTPElementColors prints every colour field by name.
 */
package app.callbacks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ValueTypesTest {
    @Test
    fun otpColorsCompareHashAndPrintEveryField() {
        // The value is shifted into the upper 32 bits; the expected text r below shows how it
        // prints, while 0L prints as c.
        val red = 0xFFFF0000L shl 32
        val colors = OTPElementColors(red, 0L, 0L, 0L, red)
        assertEquals(listOf(colors, colors.hashCode()), OTPElementColors(red, 0L, 0L, 0L, red).let { listOf(it, it.hashCode()) })
        // Changing only the last field breaks equality.
        assertNotEquals(OTPElementColors(red, 0L, 0L, 0L, 0L), colors)
        val (r, c) = listOf("Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)", "Color(0.0, 0.0, 0.0, 0.0, sRGB IEC61966-2.1)")
        assertEquals("OTPElementColors(selectedBorder=$r, placeholder=$c, background=$c, selectedBackground=$c, unselectedBorder=$r)", colors.toString())
    }

    @Test
    fun dropdownItemsCompareInOrder() {
        val title = object : t9.TextValue {
            override fun j0(context: android.content.Context) = "Country"
        }
        val (first, second) = listOf(Item("first"), Item("second"))
        val dropdown = Dropdown(title, false, first, arrayListOf(first, second))
        // Separately built instances with equal arguments must be equal and hash alike.
        assertEquals(listOf(dropdown, dropdown.hashCode()), Dropdown(title, false, first, arrayListOf(first, second)).let { listOf(it, it.hashCode()) })
        // Reordering the items or flipping the flag each breaks equality on its own.
        assertNotEquals(Dropdown(title, false, first, arrayListOf(second, first)), dropdown)
        assertNotEquals(Dropdown(title, true, first, arrayListOf(first, second)), dropdown)
    }
}
