package app.callbacks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ValueTypesTest {
    private val red = 0xFFFF0000L shl 32

    @Test
    fun otpColorsCompareHashAndPrintEveryField() {
        val colors = OTPElementColors(red, 0L, 0L, 0L, red)
        assertEquals(OTPElementColors(red, 0L, 0L, 0L, red), colors)
        assertEquals(OTPElementColors(red, 0L, 0L, 0L, red).hashCode(), colors.hashCode())
        assertNotEquals(OTPElementColors(red, 0L, 0L, 0L, 0L), colors)
        val redText = "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)"
        val clear = "Color(0.0, 0.0, 0.0, 0.0, sRGB IEC61966-2.1)"
        assertEquals(
            "OTPElementColors(selectedBorder=$redText, placeholder=$clear, background=$clear, " +
                "selectedBackground=$clear, unselectedBorder=$redText)",
            colors.toString()
        )
    }

    @Test
    fun dropdownItemsCompareInOrder() {
        val title = object : t9.TextValue {
            override fun j0(context: android.content.Context) = "Country"
        }
        val first = Item("first")
        val second = Item("second")
        val dropdown = Dropdown(title, false, first, arrayListOf(first, second))
        assertEquals(Dropdown(title, false, first, arrayListOf(first, second)), dropdown)
        assertEquals(Dropdown(title, false, first, arrayListOf(first, second)).hashCode(), dropdown.hashCode())
        assertNotEquals(Dropdown(title, false, first, arrayListOf(second, first)), dropdown)
        assertNotEquals(Dropdown(title, true, first, arrayListOf(first, second)), dropdown)
    }
}
