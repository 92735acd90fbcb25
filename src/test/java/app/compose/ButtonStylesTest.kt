package app.compose

import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ButtonStylesTest {
    private fun sp(packed: Long) = Float.fromBits(packed.toInt())

    @Test
    fun largeAndSmallStylesGiveTheirPaddingsAndText() {
        assertEquals(
            listOf(Modifier.Element("padding", listOf(0f, 12f, 6f, 12f)), Modifier.Element("height", listOf(20f))),
            LargeButtonStyle.INSTANCE.G().elements
        )
        assertEquals(listOf(Modifier.Element("padding", listOf(0f, 12f, 12f, 12f))), LargeButtonStyle.INSTANCE.J().elements)
        val large = LargeButtonStyle.INSTANCE.K()
        assertEquals(listOf(14f, 20f), listOf(sp(large.fontSize), sp(large.lineHeight)))
        assertSame(U0.t.f, large.fontWeight)

        assertEquals(
            listOf(Modifier.Element("padding", listOf(0f, 4f, 4f, 4f)), Modifier.Element("height", listOf(12f))),
            SmallButtonStyle.INSTANCE.G().elements
        )
        assertEquals(listOf(Modifier.Element("padding", listOf(0f, 4f, 4f, 4f))), SmallButtonStyle.INSTANCE.J().elements)
        val small = SmallButtonStyle.INSTANCE.K()
        assertEquals(listOf(12f, 16f), listOf(sp(small.fontSize), sp(small.lineHeight)))
        assertSame(U0.t.h, small.fontWeight)
        assertSame(U0.i_2.a, small.fontFamily)
    }
}
