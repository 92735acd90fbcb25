/*
 * Covers small navigation callables. EntryNavigator sets both flag refs, replaces the back stack
 * entry and keeps the old one saved under its route. The two filters return true only for a key
 * that is missing or a destination that has not been visited. ViewModelInitializer uses its kind
 * number to pick what it returns.
 */
package app.navigation

import androidx.lifecycle.Lifecycle.State
import kotlin.jvm.internal.Ref
import options.NavigationOptions
import org.junit.Assert.*
import org.junit.Test
import routing.*

class NavigationFiltersTest {
    // These entries have no arguments and no saved state, so only the destination id and the route
    // tell them apart.
    private fun entry(id: Int, route: String) = ListenerEntry(Destination(Destination.Info(id)), null, State.CREATED, null, route, null)

    @Test
    fun navigatorSetsFlagsAndHandsOnTheEntry() {
        val controller = NavigationController()
        val first = Ref.BooleanRef()
        val second = Ref.BooleanRef()
        val old = entry(1, "home")
        controller.backStack.add(old)
        val next = entry(1, "home")
        EntryNavigator(first, second, controller, true, NavigationOptions(true)).invoke(next)
        assertTrue(first.element && second.element)
        // The new entry replaces the old one with the same route instead of stacking on top of it.
        assertEquals(listOf(next), controller.backStack)
        assertSame(old, controller.savedEntries["home"])
    }

    @Test
    fun filtersKeepWhatIsMissing() {
        val keys = mutableSetOf("a")
        val missing = MissingKeyFilter(KeyProvider { keys }, 0)
        assertFalse(missing("a"))
        keys.remove("a")
        // The filter reads the key set on every call, so removing the key flips its answer.
        assertTrue(missing("a"))
        val controller = NavigationController()
        val unvisited = UnvisitedDestinationFilter(controller, 1)
        val home = entry(3, "home")
        assertTrue(unvisited(home.destination))
        controller.handleEntry(home, false, NavigationOptions(false))
        // handleEntry records the destination as visited, so the filter now rejects it.
        assertFalse(unvisited(home.destination))
    }

    @Test
    fun initializerKindsForward() {
        assertEquals(false, (ViewModelInitializer(3).invoke() as state.ColorState).value)
        assertEquals("a_2.d0", ViewModelInitializer(14).invoke())
        // A kind with no obvious meaning, such as -1, still returns a value instead of throwing.
        assertEquals("a_2.T", ViewModelInitializer(-1).invoke())
    }
}
