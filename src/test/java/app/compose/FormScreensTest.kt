/*
 * Composes EmailFormContent and both ScreenComposable overloads on a recording ComposerImpl and
 * checks which composables they call and with which arguments. The shared error ColorState is
 * written by the form's error handler and read by the screen, which links the email form to the
 * error sheet across passes.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ComposerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import state.ColorState

class FormScreensTest {
    private val action = { }
    private val function: (Any?) -> Any? = { it }
    private val child = { _: Any?, _: Any? -> }
    private val layout = object : Layout {}
    private val strings = S9.n0_2()
    private val formState = g2.z_2()
    private val error = ColorState(null)

    /** The error handler and sheet effect the email form was given. */
    private fun ComposerImpl.emailForm(sheet: bc.r_2): List<Any?> {
        startRoot()
        EmailFormContent(Modifier, formState, layout, sheet, function, child, function, action, action, function, action, action, strings, error)
            .invoke(this, 0)
        return calls.single().args.subList(4, 6)
    }

    @Test
    fun emailFormKeepsItsErrorHandlerAndRebuildsTheEffectForANewSheet() {
        val sheet = bc.r_2()
        val composer = ComposerImpl()
        // The first pass captures the handler and effect that later passes are compared against.
        val (onError, effect) = composer.emailForm(sheet)
        val message = { _: Any?, _: Any?, _: Any? -> }
        (onError as (Any?) -> Any?)(message)
        // Calling the handler with a message stores that same message in the error state.
        assertSame(message, error.value)
        // Recomposing with the same sheet gives the same handler and effect, so both are
        // remembered across passes.
        assertEquals(listOf(onError, effect), composer.emailForm(sheet))

        val other = bc.r_2()
        val (sameOnError, newEffect) = composer.emailForm(other)
        // A new sheet keeps the handler but gets a new effect, and running that effect makes the
        // new sheet visible.
        assertSame(onError, sameOnError)
        assertNotSame(effect, newEffect)
        runBlocking { (newEffect as suspend () -> Unit).invoke() }
        assertTrue(other.isVisible)
    }

    @Test
    fun errorSheetShowsOnlyWhileThereIsAnErrorAndHidingClearsIt() {
        val sheet = bc.r_2()
        val errorSheet = bc.r_2()
        val screen = ScreenComposable(
            sheet, action, Modifier, formState, layout, errorSheet, function, child, function, action, action, function, action, action, strings, error
        )
        val composer = ComposerImpl()
        screen.invoke(composer, 0)
        // With no error, only the main bottom sheet and the email form are composed.
        assertEquals(listOf("BottomSheet", "EmailForm"), composer.callNames())
        // An error lambda that records ErrorText makes the next pass compose the error sheet with
        // that content.
        error.value = { _: Any?, composer: Any?, _: Any? -> (composer as Composer).record("ErrorText") }
        composer.startRoot()
        screen.invoke(composer, 0)
        assertEquals(listOf("BottomSheet", "EmailForm", "BottomSheet", "ErrorText"), composer.callNames())
        // The second pass records a BottomSheet for errorSheet followed by the error text, while
        // the first pass's BottomSheet used sheet.
        assertEquals(listOf(sheet, errorSheet), listOf(composer.calls[0].args[0], composer.calls[2].args[0]))
        (composer.calls[2].args[1] as Function0<*>).invoke()
        // Invoking the error sheet's second argument above cleared the error.
        assertEquals(null, error.value)
    }

    @Test
    fun surfaceTakesTheThemesBackground() {
        val scope = object : CoroutineScope {
            override val coroutineContext = kotlin.coroutines.EmptyCoroutineContext
        }
        val content = { _: Any?, _: Any?, _: Any? -> }
        // A value is provided for the composition local ca.g_2.c so it can be compared with what
        // the surface receives.
        val composer = ComposerImpl(locals = mapOf(ca.g_2.c to ca.b_2(0xFF112233L shl 32)))
        ScreenComposable(Modifier, content, scope, function, formState, function, layout, action, action, action, child, function, function, function, action, strings)
            .invoke(composer, 0)
        // Composing records Surface and then FormSurface, and the Surface's second argument equals
        // the provided local value.
        assertEquals(listOf("Surface", "FormSurface"), composer.callNames())
        assertEquals(0xFF112233L shl 32, composer.calls[0].args[1])
    }
}
