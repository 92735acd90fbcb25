/*
 * Checks that each restart lambda replays exactly one composable with the arguments it captured,
 * when invoked with a fresh ComposerImpl and 0. Pairs of lambda and expected call are checked in
 * one loop. PaymentFormContent is then built by reflection from sixteen arguments plus two
 * trailing zeros, and it must record a single PaymentForm call carrying those sixteen arguments.
 */
package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.runtime.ComposerImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class RestartLambdasTest {
    /**
     * single() fails the test if the lambda records no call or more than one, so each case proves
     * that exactly one composable ran.
     */
    private fun compose(lambda: Function2<Any?, Any?, Any?>) = ComposerImpl().also { lambda.invoke(it, 0) }.calls.single()

    @Test
    fun eachLambdaReplaysItsComposable() {
        val state = ma.o_2()
        val onClick = { }
        val modifier = Modifier
        // The trailing constructor numbers choose what a shared lambda class replays.
        // StateComposable with 0 or 1 gives StateButton or SecondaryStateButton. SwitchComposable
        // gives DefaultButton, ValueButton or ScreenStateContent depending on the selector and on
        // whether the byte argument is passed.
        val expected = listOf(
            ColorHolder(0xFF00FF00L, 0) to ComposerImpl.Call("ColorSwatch", listOf(0xFF00FF00L)),
            StateComposable(state, 0, 0) to ComposerImpl.Call("StateButton", listOf(state)),
            StateComposable(state, 0, 1) to ComposerImpl.Call("SecondaryStateButton", listOf(state)),
            SwitchComposable(7, 0, 0.toByte()) to ComposerImpl.Call("DefaultButton", listOf()),
            SwitchComposable(7, 0) to ComposerImpl.Call("ValueButton", listOf(7)),
            SwitchComposable(7, 2, 0.toByte()) to ComposerImpl.Call("ScreenStateContent", listOf()),
            LabelComposable(12, "Pay", modifier, onClick, 0, 0) to ComposerImpl.Call("Label", listOf(12, "Pay", modifier, onClick)),
        )
        for ((lambda, call) in expected) assertEquals(call, compose(lambda))

        // Sixteen arguments, with the same onClick instance appearing in several slots; the
        // recorded call must hold them in exactly this order.
        val args = listOf(modifier, bc.r_2(), S9.n0_2(), object : Layout {}, eb.e_2(), onClick, { _: Any? -> }, onClick, { _: Any? -> },
            object : Yd.Q_2 {}, { _: Any? -> }, { _: Any?, _: Any? -> }, onClick, { _: Any? -> }, onClick, onClick)
        // getConstructors returns only public constructors, and single() requires exactly one. The
        // two zeros appended after the sixteen arguments fill the constructor's last two
        // parameters.
        @Suppress("UNCHECKED_CAST")
        val form = PaymentFormContent::class.java.constructors.single().newInstance(*(args + listOf(0, 0)).toTypedArray()) as Function2<Any?, Any?, Any?>
        assertEquals(ComposerImpl.Call("PaymentForm", args), compose(form))
    }
}
