/*
 * Checks that LinkButtonComposable, invoked with a recording ComposerImpl, emits a theme wrapper,
 * then a button, then its label, in that order. It also checks what the button receives: the click
 * handler, the enabled flag, the modifier chain and the padding and color values.
 */
package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.runtime.ComposerImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class LinkButtonComposableTest {
    @Test
    fun themedWrapperDrawsTheTaggedFullWidthLinkButton() {
        val onClick = { }
        val composer = ComposerImpl()
        LinkButtonComposable(onClick, false, EmptyLinkStyle.instance, 1).invoke(composer, 0)
        assertEquals(listOf("Theme", "Button", "LinkButtonLabel"), composer.callNames())
        val button = composer.calls[1].args
        // The modifier elements keep the order they were chained in: full size, then minimum size,
        // then the test tag. That is why the tag's value is read at index 2 on the next line.
        assertEquals(listOf("fillMaxSize", "defaultMinSize", "testTag"), (button[1] as Modifier).elements.map { it.name })
        assertEquals(listOf("LinkButtonTestTag"), (button[1] as Modifier).elements[2].values)
        // Argument slots 0, 2 and 3 hold the same handler instance, the false passed to the
        // constructor, and the value Q.m0_2 builds from five zeros.
        assertEquals(listOf(onClick, false, Q.m0_2(0f, 0f, 0f, 0f, 0f)), listOf(button[0], button[2], button[3]))
        // The shift places the constant in the upper 32 bits of the Long and leaves the lower 32
        // bits zero.
        val disabledContent = (0x61011E0FL shl 32)
        assertEquals(Q.j0_2(ca.a_2.l, ca.a_2.a, ca.a_2.l, disabledContent), button[5])
        assertEquals(F.U_2(10f, 6f, 10f, 6f), button[6])
        assertEquals(listOf(EmptyLinkStyle.instance), composer.calls[2].args)
    }
}
