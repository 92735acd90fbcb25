package app.compose

import androidx.compose.runtime.ComposerImpl
import app.callbacks.V_2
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

    private fun emailForm(validate: bc.r_2, error: V.b0_2) = EmailFormContent(
        h0.m.a, formState, layout, validate, function, child, function, action, action, function, action, action, strings, error
    )

    private fun ComposerImpl.call(name: String) = calls.single { it.name == name }

    @Test
    fun emailFormKeepsItsErrorHandlerAndRebuildsTheEffectForANewSheet() {
        val error = ColorState(null)
        val sheet = bc.r_2()
        val composer = ComposerImpl()
        emailForm(sheet, error).invoke(composer, 0)
        val onError = composer.call("EmailForm").args[4] as Function1<Any?, Any?>
        val effect = composer.call("EmailForm").args[5]
        val message = Jd.e_2 { _, _, _ -> Unit }
        onError(message)
        assertSame(message, error.value)

        composer.startRoot()
        emailForm(sheet, error).invoke(composer, 0)
        assertSame(onError, composer.call("EmailForm").args[4])
        assertSame(effect, composer.call("EmailForm").args[5])

        val other = bc.r_2()
        composer.startRoot()
        emailForm(other, error).invoke(composer, 0)
        assertSame(onError, composer.call("EmailForm").args[4])
        val newEffect = composer.call("EmailForm").args[5] as Function1<Any?, Any?>
        assertNotSame(effect, newEffect)
        runBlocking { (newEffect as suspend () -> Unit).invoke() }
        assertTrue(other.isVisible)
    }

    @Test
    fun errorSheetShowsOnlyWhileThereIsAnErrorAndHidingClearsIt() {
        val error = ColorState(null)
        val sheet = bc.r_2()
        val errorSheet = bc.r_2()
        val screen = ScreenComposable(
            sheet, action, h0.m.a, formState, layout, errorSheet, function, child, function, action, action, function, action, action, strings, error
        )
        val composer = ComposerImpl()
        screen.invoke(composer, 0)
        assertEquals(listOf("BottomSheet", "EmailForm"), composer.callNames())
        assertSame(sheet, composer.calls[0].args[0])

        error.value = Jd.e_2 { _, composer, _ -> (composer as V.q_2).record("ErrorText") }
        composer.startRoot()
        screen.invoke(composer, 0)
        assertEquals(listOf("BottomSheet", "EmailForm", "BottomSheet", "ErrorText"), composer.callNames())
        assertSame(errorSheet, composer.calls[2].args[0])
        val onHide = composer.calls[2].args[1] as V_2
        onHide.invoke()
        assertEquals(null, error.value)
    }

    @Test
    fun surfaceTakesTheThemesBackground() {
        val scope = object : Vd.B_2 {
            override val coroutineContext = kotlin.coroutines.EmptyCoroutineContext
        }
        val content = Jd.e_2 { _, _, _ -> Unit }
        val screen = ScreenComposable(
            h0.m.a, content, scope, function, formState, function, layout, action, action, action, child, function, function, function, action, strings
        )
        val composer = ComposerImpl(locals = mapOf(ca.g_2.c to ca.b_2(0xFF112233L shl 32)))
        screen.invoke(composer, 0)
        assertEquals(listOf(ComposerImpl.Call("Surface", listOf(h0.m.a, 0xFF112233L shl 32)), ComposerImpl.Call("FormSurface", listOf(content, formState, layout, strings))), composer.calls)
        assertEquals(listOf(-443512897, 1908841358), composer.groups)
    }
}
