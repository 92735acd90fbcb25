/*
 * Exercises TaskCallable, which is built from a target and a number. The three tests pass a sheet
 * controller, a route template and a shutdown state, each with its own number, and check what
 * invoke() returns or does. A fresh TaskCallable is made for each call, so the only state that
 * carries between invocations is what the shared targets hold.
 */
package dispatch

import arguments.NamedArgument
import blocks.*
import checkout.*
import coroutines.AwaiterImpl
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.*
import org.junit.Test
import routes.RouteTemplate
import runtime.ConnectionStatus
import runtime.ShutdownState
import sheet.SheetArgs
import sheet.SheetConfig
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class TaskCallableTest {
    @Test
    fun mapsTheSelectedBlockToItsState() {
        val gate = object : BuyNowGate {
            override fun canProceed(details: Any?, method: Any, session: Any?) = false
            override fun proceed(method: Any, callback: SheetCallback) {}
        }
        val selection = SelectionState()
        val controller = sheets.SheetController(SheetModel(SheetArgs(SheetConfig()), selection, MutableStateFlow(null), SheetSession(null), gate))
        // Writes the block into the shared selection flow before each invoke. The controller,
        // built once above, therefore reads whichever block is current, and the helper hands back
        // the raw invoke result for the caller to cast.
        fun state(block: BlockContent?): Any? { selection.state.value = block; return TaskCallable(controller, 14).invoke() }
        val primary = PrimaryBlock()
        val secondary = SecondaryBlock()
        val external = ExternalBlock("paypal")
        // Each of the three block kinds maps to its own state wrapper. The wrapper holds the very
        // same instance, which the test checks by identity rather than equality.
        assertSame(primary, (state(primary) as PrimaryBlockState).block)
        assertSame(secondary, (state(secondary) as SecondaryBlockState).block)
        assertSame(external, (state(external) as ExternalBlockState).block)
        // Both a saved-method selection and no selection at all produce null.
        assertNull(state(BlockSelection("pm_1")))
        assertNull(state(null))
    }

    @Test
    fun fillsTheRouteWithAPlaceholderPerArgument() {
        val arguments = listOf(NamedArgument("id"), NamedArgument("mode"), NamedArgument("id"))
        // The duplicate "id" argument appears only once in the expected query, so repeated names
        // collapse into one placeholder. A template with no arguments returns its bare route with
        // no '?'.
        assertEquals("details?id={id}&mode={mode}", TaskCallable(RouteTemplate("details", arguments), 22).invoke())
        assertEquals("home", TaskCallable(RouteTemplate("home", emptyList()), 22).invoke())
    }

    @Test
    fun resumesTheFrameAwaiterUnlessTheRecomposerIsShuttingDown() {
        val resumed = mutableListOf<Result<Unit>>()
        val continuation = object : Continuation<Unit> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Unit>) { resumed += result }
        }
        val recomposer = ShutdownState(ConnectionStatus.Idle)
        // First pass: the status is Idle, so invoke resumes the awaiter's continuation exactly
        // once and then clears the field.
        recomposer.frameAwaiter = AwaiterImpl(continuation)
        TaskCallable(recomposer, 25).invoke()
        assertEquals(1, resumed.size)
        assertNull(recomposer.frameAwaiter)

        val cause = IllegalStateException("closed")
        recomposer.closeCause = cause
        // Second pass: with status ShuttingDown and a close cause set, invoke throws a
        // CancellationException whose cause is that close cause. It still clears the awaiter but
        // never resumes the continuation, so the resume count stays at 1.
        recomposer.state.value = ConnectionStatus.ShuttingDown
        recomposer.frameAwaiter = AwaiterImpl(continuation)
        val error = assertThrows(CancellationException::class.java) { TaskCallable(recomposer, 25).invoke() }
        assertSame(cause, error.cause)
        assertNull(recomposer.frameAwaiter)
        assertEquals(1, resumed.size)
    }
}
