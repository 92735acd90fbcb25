/*
 * Checks two composable lambda classes against a recording ComposerImpl. The first test covers
 * TransitionLambda's header mode and ScreenLambda's skip path. The second covers
 * TransitionLambda's visibility mode, which picks either the plain content or the option content.
 * Recorded group keys, call names and the skip count show which branch ran.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.parcel.PaymentOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ScreenLambdasTest {
    @Test
    fun headerBoxComposesTheHeaderUnlessSkippedAndSetupAlways() {
        val header: (Any?) -> Any? = { it }
        val composer = ComposerImpl()
        TransitionLambda(header, header, header, 0).invoke(null, null, composer, 0)
        // Selector 0 opens one group with this key before recording its two calls.
        assertEquals(listOf(1952721389), composer.groups)
        assertEquals(listOf("MinScreenHeightBox", "HeaderSection"), composer.callNames())

        // On a skipping composer with flag 16, selector 0 records nothing and counts one skip.
        // Selector 1 still records SetupSection.
        val skipping = ComposerImpl(skipping = true)
        ScreenLambda(header, header, header, 0).invoke(null, skipping, 16)
        ScreenLambda(object : app.screen.ScreenModel {}, object : app.screen.ScreenState {}, object : app.setup.SetupState {}, 1)
            .invoke(null, skipping, 16)
        assertEquals(listOf(1, listOf("SetupSection")), listOf(skipping.skipped, skipping.callNames()))
    }

    @Test
    fun visibilityChoosesContentOrTheOptionsContentInItsOwnGroup() {
        // Both lambdas passed to d0.d_2 record into the composer they receive, so composer.calls
        // shows which content ran.
        val content = d0.d_2(true, 1, { composer: Any?, _: Any? -> (composer as Composer).record("content") })
        val optionContent = d0.d_2(true, 2, { option: Any?, composer: Any?, _: Any? -> (composer as Composer).record("option", option) })
        val option = PaymentOption()
        val composer = ComposerImpl()
        // The boolean is the visibility: true should run the plain content, false the option
        // content with the option.
        TransitionLambda(content, optionContent, option, 1).invoke(null, true, composer, 0)
        TransitionLambda(content, optionContent, option, 1).invoke(null, false, composer, 0)
        // Each visibility value leaves two group entries, and each branch uses a key of its own.
        assertEquals(listOf(2076337082, 1, 2076392107, 2), composer.groups)
        assertEquals(listOf(ComposerImpl.Call("content", listOf()), ComposerImpl.Call("option", listOf(option))), composer.calls)
        // The false branch needs a non-null option; with null it throws NullPointerException.
        assertThrows(NullPointerException::class.java) {
            TransitionLambda(content, optionContent, null, 1).invoke(null, false, ComposerImpl(), 0)
        }
    }
}
