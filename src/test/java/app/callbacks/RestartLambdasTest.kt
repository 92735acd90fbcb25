package app.callbacks

import androidx.compose.runtime.ComposerImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class RestartLambdasTest {
    private fun compose(lambda: Jd.SuspendFunction2): ComposerImpl.Call {
        val composer = ComposerImpl()
        lambda.invoke(composer, 0)
        return composer.calls.single()
    }

    @Test
    fun eachLambdaReplaysItsComposableWithItsArguments() {
        val modifier = h0.m.a
        val element = OtpElement("otp")
        val colors = OTPElementColors(1L, 2L, 3L, 4L, 5L)
        val onClick = object : Jd.Function0 {
            override fun invoke(): Any? = null
        }
        val painter = object : Q0.Painter {}
        val runner = object : m0.TaskRunner {}
        val button = compose(ButtonLambda(true, element, modifier, K.f_2.a, painter, 40f, 48f, "Verify", colors, 2f, runner, 0, 0, 3))
        assertEquals(ComposerImpl.Call("renderButton", listOf(true, element, modifier, K.f_2.a, painter, 40f, 48f, "Verify", colors, 2f, runner, 3)), button)

        assertEquals(
            ComposerImpl.Call("InputField", listOf("Email", 7, true, 9L, false, onClick)),
            compose(InputFieldLambda("Email", 7, true, 9L, false, onClick, 0))
        )

        val title = object : t9.TextValue {
            override fun j0(context: android.content.Context) = "Country"
        }
        val style = object : Style {}
        val onSelect: (Any?) -> Unit = {}
        assertEquals(
            ComposerImpl.Call("PreferenceList", listOf(true, title, style, listOf("US"), onSelect, 1L, 2L, onClick)),
            compose(PreferenceContent(true, title, style, listOf("US"), onSelect, 1L, 2L, onClick, 0))
        )

        val state = object : m0.TaskState {}
        assertEquals(
            ComposerImpl.Call("renderOtp", listOf("123", true, painter, element, 6, state, modifier, false, colors, "000")),
            compose(MultiLambda("123", true, painter, element, 6, state, modifier, false, colors, "000", 0))
        )
        val label = object : mb.Label {}
        val icon = object : Sb.Icon {}
        val handler = object : Sb.Handler {}
        assertEquals(
            ComposerImpl.Call("ProfileForm", listOf(modifier, true, false, "Ada", "ada@example.org", label, icon, handler, onClick)),
            compose(MultiLambda(modifier, true, false, "Ada", "ada@example.org", label, icon, handler, onClick, 0))
        )
        val options = object : bb.Options {}
        val theme = object : G.Theme {}
        assertEquals(
            ComposerImpl.Call("SelmeNix", listOf(listOf("card"), options, true, false, onClick, onSelect, onSelect, modifier, theme)),
            compose(MultiLambda(listOf("card"), options, true, false, onClick, onSelect, onSelect, modifier, theme, 0))
        )
    }
}
