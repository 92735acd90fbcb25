package app.callbacks

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import state.ColorState

class TextHandlersTest {
    private val seen = ArrayList<Any?>()
    private val callback: (Any?) -> Any? = { seen += it }

    @Test
    fun tapMapsToCharacterIndexPastInlinePlaceholders() {
        val state = ColorState(null)
        val layout = Q0.N_2(MultiParagraph("ab#cd", 10f), listOf(null, n0.c_2(20f, 0f, 30f, 10f)))
        PositionChangeHandler(state, callback, 2).invoke(n0.b_2(n0.b_2.pack(41f, 5f)))
        assertEquals(emptyList<Any?>(), seen)

        PositionChangeHandler(state, callback, 1).invoke(layout)
        assertEquals(layout, state.value)
        PositionChangeHandler(state, callback, 2).invoke(n0.b_2(n0.b_2.pack(25f, 5f)))
        PositionChangeHandler(state, callback, 2).invoke(n0.b_2(n0.b_2.pack(41f, 5f)))
        assertEquals(listOf(layout, 2, 3), seen)
    }

    @Test
    fun eventCasesPassTheEventOnAndClearTheFlag() {
        val state = ColorState(true)
        val first = ac.y1_2()
        val other = ub.p_2()
        PositionChangeHandler(callback, state, 0).invoke(first)
        assertEquals(false, state.value)
        state.value = true
        PositionChangeHandler(callback, state, 3).invoke(other)
        assertEquals(listOf<Any?>(first, other), seen)
        assertEquals(false, state.value)
    }

    private class Field(val full: Boolean) : D1_2 {
        override fun isFull() = full
    }

    @Test
    fun fullFieldRefusesLongerTextButTakesShorter() {
        val controller = object : ac.x1 {
            override fun l(text: String): D1_2? = if (text.isEmpty()) null else Field(text.length >= 4)
        }
        val data = ColorState(Field(true))
        val title = ColorState("1234")
        val selection = ColorState(null)
        val composition = ColorState(null)
        val handler = TextFieldValueHandler(controller, callback, data, title, selection, composition)

        handler.invoke(V0.x_2(AnnotatedString("12345"), 5L, null))
        assertEquals(null, selection.value)
        assertEquals(emptyList<Any?>(), seen)

        val range = Q0.Q_2(3L)
        handler.invoke(V0.x_2(AnnotatedString("123"), 3L, range))
        assertEquals(Q0.Q_2(3L), selection.value)
        assertEquals(range, composition.value)
        assertEquals(false, (seen.single() as D1_2).isFull())

        handler.invoke(V0.x_2(AnnotatedString(""), 0L, null))
        assertEquals(1, seen.size)
    }

    @Test
    fun builderKindHandsOnAComposableOfItsInputs() {
        val scope = object : Vd.B_2 {
            override val coroutineContext = kotlin.coroutines.EmptyCoroutineContext
        }
        val tokens = app.parcel.O_2()
        TextFieldValueHandler(callback, scope, callback, callback, callback, callback).invoke(tokens)
        val content = seen.single() as d0.d_2
        val composer = ComposerImpl()
        content.invoke(composer, 0)
        assertEquals(listOf(1852234147), composer.groups)
        assertEquals(listOf(ComposerImpl.Call("ia.a_2", listOf(tokens))), composer.calls)
        assertTrue((content.block as ia.a_2).scope === scope)
    }
}
