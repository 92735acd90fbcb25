package app.compose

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
    private val action = Jd.a_2 { Unit }
    private val function: (Any?) -> Any? = { it }
    private val child = Jd.d_2 { _, _ -> Unit }
    private val layout = object : Layout {}
    private val strings = S9.n0_2()
    private val formState = g2.z_2()
    private val error = ColorState(null)

    /** The error handler and sheet effect the email form was given. */
    private fun ComposerImpl.emailForm(sheet: bc.r_2): List<Any?> {
        startRoot()
        EmailFormContent(h0.m.a, formState, layout, sheet, function, child, function, action, action, function, action, action, strings, error)
            .invoke(this, 0)
        return calls.single().args.subList(4, 6)
    }

    @Test
    fun emailFormKeepsItsErrorHandlerAndRebuildsTheEffectForANewSheet() {
        val sheet = bc.r_2()
        val composer = ComposerImpl()
        val (onError, effect) = composer.emailForm(sheet)
        val message = Jd.e_2 { _, _, _ -> Unit }
        (onError as (Any?) -> Any?)(message)
        assertSame(message, error.value)
        assertEquals(listOf(onError, effect), composer.emailForm(sheet))

        val other = bc.r_2()
        val (sameOnError, newEffect) = composer.emailForm(other)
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
            sheet, action, h0.m.a, formState, layout, errorSheet, function, child, function, action, action, function, action, action, strings, error
        )
        val composer = ComposerImpl()
        screen.invoke(composer, 0)
        assertEquals(listOf("BottomSheet", "EmailForm"), composer.callNames())
        error.value = Jd.e_2 { _, composer, _ -> (composer as V.q_2).record("ErrorText") }
        composer.startRoot()
        screen.invoke(composer, 0)
        assertEquals(listOf("BottomSheet", "EmailForm", "BottomSheet", "ErrorText"), composer.callNames())
        assertEquals(listOf(sheet, errorSheet), listOf(composer.calls[0].args[0], composer.calls[2].args[0]))
        (composer.calls[2].args[1] as Jd.a_2).invoke()
        assertEquals(null, error.value)
    }

    @Test
    fun surfaceTakesTheThemesBackground() {
        val scope = object : CoroutineScope {
            override val coroutineContext = kotlin.coroutines.EmptyCoroutineContext
        }
        val content = Jd.e_2 { _, _, _ -> Unit }
        val composer = ComposerImpl(locals = mapOf(ca.g_2.c to ca.b_2(0xFF112233L shl 32)))
        ScreenComposable(h0.m.a, content, scope, function, formState, function, layout, action, action, action, child, function, function, function, action, strings)
            .invoke(composer, 0)
        assertEquals(listOf("Surface", "FormSurface"), composer.callNames())
        assertEquals(0xFF112233L shl 32, composer.calls[0].args[1])
    }
}
