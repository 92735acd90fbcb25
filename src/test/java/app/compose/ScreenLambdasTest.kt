package app.compose

import androidx.compose.runtime.ComposerImpl
import app.parcel.PaymentOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ScreenLambdasTest {
    private val first: (Any?) -> Any? = { it }
    private val second: (Any?) -> Any? = { it }
    private val third: (Any?) -> Any? = { it }

    @Test
    fun headerBoxComposesTheHeaderUnlessSkipped() {
        val composer = ComposerImpl()
        TransitionLambda(first, second, third, 0).invoke(null, null, composer, 0)
        assertEquals(listOf(1952721389), composer.groups)
        assertEquals(
            listOf(ComposerImpl.Call("MinScreenHeightBox", listOf(1f)), ComposerImpl.Call("HeaderSection", listOf(first, second, third))),
            composer.calls
        )

        val skipping = ComposerImpl(skipping = true)
        ScreenLambda(first, second, third, 0).invoke(null, skipping, 16)
        assertEquals(listOf(1 to emptyList<Any>()), listOf(skipping.skipped to skipping.calls))

        val model = object : app.screen.ScreenModel {}
        val state = object : app.screen.ScreenState {}
        val setup = object : app.setup.SetupState {}
        ScreenLambda(model, state, setup, 1).invoke(null, skipping, 16)
        assertEquals(listOf(ComposerImpl.Call("SetupSection", listOf(model, state, setup))), skipping.calls)
    }

    @Test
    fun visibilityChoosesContentOrTheOptionsContentInItsOwnGroup() {
        val content = d0.d_2(true, 1, { composer: Any?, _: Any? -> (composer as V.q_2).record("content") })
        val optionContent = d0.d_2(true, 2, { option: Any?, composer: Any?, _: Any? -> (composer as V.q_2).record("option", option) })
        val option = PaymentOption()

        val composer = ComposerImpl()
        TransitionLambda(content, optionContent, option, 1).invoke(null, true, composer, 0)
        TransitionLambda(content, optionContent, option, 1).invoke(null, false, composer, 0)
        assertEquals(listOf(2076337082, 1, 2076392107, 2), composer.groups)
        assertEquals(listOf(ComposerImpl.Call("content", listOf()), ComposerImpl.Call("option", listOf(option))), composer.calls)

        assertThrows(NullPointerException::class.java) {
            TransitionLambda(content, optionContent, null, 1).invoke(null, false, ComposerImpl(), 0)
        }
    }
}
