/*
 * Tests PositionChangeHandler and TextFieldValueHandler by invoking them with taps, layouts,
 * events or field values and collecting whatever reaches callback in seen. ColorState objects act
 * as shared mutable cells that the handlers read and write between calls, so call order within a
 * test matters.
 */
package app.callbacks

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.MultiParagraph
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Test
import state.ColorState

class TextHandlersTest {
    private val seen = ArrayList<Any?>()
    private val callback: (Any?) -> Any? = { seen += it }
    /**
     * Builds a tap argument from x and a fixed y of 5 through n0.b_2.pack.
     */
    private fun tap(x: Float) = n0.b_2(n0.b_2.pack(x, 5f))

    @Test
    fun tapMapsToCharacterIndexPastInlinePlaceholders() {
        val state = ColorState(null)
        val layout = Q0.N_2(MultiParagraph("ab#cd", 10f), listOf(null, n0.c_2(20f, 0f, 30f, 10f)))
        // A tap made before any layout is stored produces nothing.
        PositionChangeHandler(state, callback, 2).invoke(tap(41f))
        // Case 1 stores the layout in the state and passes it on to the callback.
        PositionChangeHandler(state, callback, 1).invoke(layout)
        PositionChangeHandler(state, callback, 2).invoke(tap(25f))
        // After that, taps at x 25 and 41 report indices 2 and 3; the layout has a second entry
        // spanning x 20 to 30.
        PositionChangeHandler(state, callback, 2).invoke(tap(41f))
        assertEquals(listOf(layout, 2, 3), seen)
        assertEquals(layout, state.value)
    }

    @Test
    fun eventCasesPassTheEventOnAndClearTheFlag() {
        // For cases 0 and 3 the handler forwards the event itself and sets the flag back to false.
        val state = ColorState(true)
        val events = listOf(0 to ac.y1_2(), 3 to ub.p_2())
        for ((case, event) in events) {
            // The flag is reset to true before each case, so the clearing is observed for both.
            state.value = true
            PositionChangeHandler(callback, state, case).invoke(event)
            assertEquals(false, state.value)
        }
        assertEquals(events.map { it.second }, seen)
    }

    private class Field(val full: Boolean) : TextFieldState {
        override fun isFull() = full
    }

    @Test
    fun fullFieldRefusesLongerTextButTakesShorter() {
        val controller = object : ac.x1 {
            // Returns null for empty text and otherwise a field that counts as full once the text
            // has four or more characters.
            override fun l(text: String): TextFieldState? = if (text.isEmpty()) null else Field(text.length >= 4)
        }
        val selection = ColorState(null)
        val composition = ColorState(null)
        // The current field is full and the current text is 1234.
        val handler = TextFieldValueHandler(controller, callback, ColorState(Field(true)), ColorState("1234"), selection, composition)
        handler.invoke(V0.x_2("12345", 5L))
        // The longer value 12345 is refused: selection and composition stay null and nothing
        // reaches the callback.
        assertEquals(listOf(null, null, 0), listOf(selection.value, composition.value, seen.size))

        // A shorter value is accepted even though the field is full.
        handler.invoke(V0.x_2("123", 3L, 3L))
        handler.invoke(V0.x_2("", 0L))
        // Only the 123 value is reported, with a field that is not full; the empty value produces
        // a null field and is not reported, and selection ends at Q0.Q_2(0L).
        assertEquals(listOf(Q0.Q_2(0L), null, 1, false), listOf(selection.value, composition.value, seen.size, (seen[0] as TextFieldState).isFull()))
    }

    @Test
    fun builderKindHandsOnAComposableOfItsInputs() {
        val scope = object : CoroutineScope {
            override val coroutineContext = kotlin.coroutines.EmptyCoroutineContext
        }
        val tokens = app.parcel.TypographyTokens()
        // This overload takes callbacks and a scope and, when invoked with the tokens, hands a
        // composable lambda to callback.
        TextFieldValueHandler(callback, scope, callback, callback, callback, callback).invoke(tokens)
        val composer = ComposerImpl()
        (seen.single() as d0.d_2).invoke(composer, 0)
        // Running that lambda opens one group with a fixed key and makes one ia.a_2 call that
        // receives the tokens.
        assertEquals(listOf(1852234147), composer.groups)
        assertEquals(listOf(ComposerImpl.Call("ia.a_2", listOf(tokens))), composer.calls)
    }
}
