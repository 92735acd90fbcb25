package app.compose

import androidx.compose.runtime.ComposerImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class RestartLambdasTest {
    private fun compose(lambda: Jd.d_2): List<ComposerImpl.Call> {
        val composer = ComposerImpl()
        lambda.invoke(composer, 0)
        return composer.calls
    }

    @Test
    fun eachLambdaReplaysItsComposable() {
        val state = ma.o_2()
        val onClick = Jd.a_2 { Unit }
        val modifier = h0.m.a
        assertEquals(listOf(ComposerImpl.Call("ColorSwatch", listOf(0xFF00FF00L))), compose(ColorHolder(0xFF00FF00L, 0)))
        assertEquals(listOf(ComposerImpl.Call("StateButton", listOf(state))), compose(StateComposable(state, 0, 0)))
        assertEquals(listOf(ComposerImpl.Call("SecondaryStateButton", listOf(state))), compose(StateComposable(state, 0, 1)))
        assertEquals(listOf(ComposerImpl.Call("DefaultButton", listOf())), compose(SwitchComposable(7, 0, 0.toByte())))
        assertEquals(listOf(ComposerImpl.Call("ValueButton", listOf(7))), compose(SwitchComposable(7, 0)))
        assertEquals(listOf(ComposerImpl.Call("ScreenStateContent", listOf())), compose(SwitchComposable(7, 2, 0.toByte())))
        assertEquals(
            listOf(ComposerImpl.Call("Label", listOf(12, "Pay", modifier, onClick))),
            compose(LabelComposable(12, "Pay", modifier, onClick, 0, 0))
        )
        val layout = object : Layout {}
        val sheet = bc.r_2()
        val strings = S9.n0_2()
        val theme = eb.e_2()
        val validator = object : Yd.Q_2 {}
        val child = Jd.d_2 { _, _ -> Unit }
        val function: (Any?) -> Any? = { it }
        assertEquals(
            listOf(ComposerImpl.Call("PaymentForm", listOf(modifier, sheet, strings, layout, theme, onClick, function, onClick, function,
                validator, function, child, onClick, function, onClick, onClick))),
            compose(PaymentFormContent(modifier, sheet, strings, layout, theme, onClick, function, onClick, function, validator, function,
                child, onClick, function, onClick, onClick, 0, 0))
        )
    }
}
