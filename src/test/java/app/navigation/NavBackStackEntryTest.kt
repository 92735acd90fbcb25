/*
 * Drives the lifecycle state of a ListenerEntry. The first updateLifecycle restores saved state
 * and then moves the registry to the lower of the host state and the max lifecycle. Later calls
 * only move it. Calling it after the registry has already left INITIALIZED throws.
 */
package app.navigation

import android.os.Bundle
import androidx.lifecycle.Lifecycle.State
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routing.*

@RunWith(RobolectricTestRunner::class)
class NavBackStackEntryTest {
    private val args = Bundle().apply { putString("id", "42") }
    // The saved bundle holds a nested bundle under the saved-state registry key, so there is
    // something to restore; without it restoredState stays null, as the last test shows.
    private val saved = Bundle().apply { putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", Bundle()) }
    // The entry starts with host state RESUMED, so in the first test the STARTED max lifecycle is
    // the lower bound that decides the target.
    private val entry = ListenerEntry(Destination(Destination.Info(7)), args, State.RESUMED, object : ViewModelStoreProvider {}, "home", saved)
    private val state = entry.state

    @Test
    fun setsUpOnceAndMovesToTheLowerOfHostAndMax() {
        state.maxLifecycle = State.STARTED
        state.updateLifecycle()
        // Attach ran SwitchAction kind 23; its observer left at ON_CREATE.
        assertEquals(0, state.lifecycleRegistry.observerCount)
        assertTrue(state.savedStateController.registry.restored)
        // A RESUMED host capped by a STARTED max gives STARTED.
        assertEquals(State.STARTED, entry.lifecycle.currentState)
        state.hostLifecycleState = State.CREATED
        state.updateLifecycle()
        // The host lowered to CREATED is now below the STARTED max, so it wins.
        assertEquals(State.CREATED, entry.lifecycle.currentState)
        assertEquals("ListenerEntry(home) destination=Destination(7)", state.toString())
    }

    @Test
    fun maxOfInitializedKeepsTheEntryThere() {
        // maxLifecycle is left at its default here, and the assertion shows that this default
        // keeps the entry at INITIALIZED.
        state.updateLifecycle()
        assertEquals(State.INITIALIZED, entry.lifecycle.currentState)
    }

    @Test
    fun copiesArguments() {
        val copy = state.copyArguments()!!
        // Editing the copy must leave the original arguments untouched.
        copy.putString("id", "1")
        assertEquals("42", args.getString("id"))
        assertNotSame(args, copy)
    }

    @Test(expected = IllegalStateException::class)
    fun attachAfterTheLifecycleMovedFails() {
        // Moving the registry before the first update means the restore step finds it already past
        // INITIALIZED and throws.
        state.lifecycleRegistry.currentState = State.CREATED
        state.updateLifecycle()
    }

    @Test
    fun withoutSavedStateNothingIsRestored() {
        val plain = ListenerEntry(Destination(Destination.Info(1)), null, State.CREATED, null, "a", null)
        plain.state.updateLifecycle()
        // With null arguments, copyArguments returns null rather than an empty bundle.
        assertNull(plain.state.copyArguments())
        assertNull(plain.state.savedStateController.registry.restoredState)
    }
}
