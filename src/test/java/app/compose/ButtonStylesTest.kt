/*
 * Checks that LargeButtonStyle and SmallButtonStyle yield the expected modifier elements from G
 * and J, and the expected text size, line height and weight from K. describe reads the font size
 * and line height back as floats from their raw bits.
 */
package app.compose

import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test

class ButtonStylesTest {
    private fun describe(style: V8.e_2) = listOf(
        style.G().elements, style.J().elements, Float.fromBits(style.K().fontSize.toInt()), Float.fromBits(style.K().lineHeight.toInt()),
        style.K().fontWeight
    )

    /**
     * Builds a padding element with its sides in the order given, to compare with the styles'
     * output.
     */
    private fun padding(vararg sides: Float) = Modifier.Element("padding", sides.toList())

    @Test
    fun largeAndSmallStylesGiveTheirPaddingsAndText() {
        assertEquals(
            listOf(listOf(padding(0f, 12f, 6f, 12f), Modifier.Element("height", listOf(20f))), listOf(padding(0f, 12f, 12f, 12f)), 14f, 20f, U0.t.f),
            describe(LargeButtonStyle.INSTANCE)
        )
        assertEquals(
            listOf(listOf(padding(0f, 4f, 4f, 4f), Modifier.Element("height", listOf(12f))), listOf(padding(0f, 4f, 4f, 4f)), 12f, 16f, U0.t.h),
            describe(SmallButtonStyle.INSTANCE)
        )
    }
}
