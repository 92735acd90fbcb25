/*
 * Checks that each restart lambda, invoked with a recording ComposerImpl and 0, makes exactly one
 * composable call whose name and argument list match the values it was built with. compose runs a
 * lambda on a fresh composer and returns its only recorded call, so a lambda that makes no call or
 * several calls fails there. Trailing integer constructor arguments mostly do not reach the call;
 * ButtonLambda forwards only its final 3 and drops the two zeros.
 */
package app.callbacks

import androidx.compose.ui.Modifier
import androidx.compose.runtime.ComposerImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class RestartLambdasTest {
    /**
     * single() throws unless exactly one call was recorded, so this also confirms that each lambda
     * composes only its one target.
     */
    private fun compose(lambda: Function2<Any?, Any?, Any?>) = ComposerImpl().also { lambda.invoke(it, 0) }.calls.single()

    @Test
    fun eachLambdaReplaysItsComposableWithItsArguments() {
        val modifier = Modifier
        val element = OtpElement("otp")
        val colors = OTPElementColors(1L, 2L, 3L, 4L, 5L)
        // This anonymous object and the empty ones below have no equals of their own, so the
        // comparisons pass only if the very same instances are forwarded.
        val onClick = object : Function0<Any?> {
            override fun invoke(): Any? = null
        }
        val onSelect: (Any?) -> Unit = {}
        val painter = object : Q0.Painter {}
        val runner = object : m0.TaskRunner {}
        val state = object : m0.TaskState {}
        val title = object : t9.TextValue {
            override fun j0(context: android.content.Context) = "Country"
        }
        val style = object : Style {}
        val label = object : mb.Label {}
        val icon = object : Sb.Icon {}
        val handler = object : Sb.Handler {}
        val options = object : bb.Options {}
        val theme = object : G.Theme {}
        // Pairs each lambda with the call it should produce; the three MultiLambda overloads are
        // told apart by their argument types, and each forwards to a different composable.
        val expected = listOf(
            ButtonLambda(true, element, modifier, K.f_2.a, painter, 40f, 48f, "Verify", colors, 2f, runner, 0, 0, 3) to
                ComposerImpl.Call("renderButton", listOf(true, element, modifier, K.f_2.a, painter, 40f, 48f, "Verify", colors, 2f, runner, 3)),
            InputFieldLambda("Email", 7, true, 9L, false, onClick, 0) to ComposerImpl.Call("InputField", listOf("Email", 7, true, 9L, false, onClick)),
            PreferenceContent(true, title, style, listOf("US"), onSelect, 1L, 2L, onClick, 0) to
                ComposerImpl.Call("PreferenceList", listOf(true, title, style, listOf("US"), onSelect, 1L, 2L, onClick)),
            MultiLambda("123", true, painter, element, 6, state, modifier, false, colors, "000", 0) to
                ComposerImpl.Call("renderOtp", listOf("123", true, painter, element, 6, state, modifier, false, colors, "000")),
            MultiLambda(modifier, true, false, "Ada", "ada@example.org", label, icon, handler, onClick, 0) to
                ComposerImpl.Call("ProfileForm", listOf(modifier, true, false, "Ada", "ada@example.org", label, icon, handler, onClick)),
            MultiLambda(listOf("card"), options, true, false, onClick, onSelect, onSelect, modifier, theme, 0) to
                ComposerImpl.Call("SelmeNix", listOf(listOf("card"), options, true, false, onClick, onSelect, onSelect, modifier, theme)),
        )
        for ((lambda, call) in expected) assertEquals(call, compose(lambda))
    }
}
