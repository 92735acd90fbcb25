/*
 * Checks StateRestorer in two roles. Backed by a StateRegistry, it saves a deduplicated, ordered
 * list of class names. Backed by a HostActivity, it runs the host's delegate when state is saved.
 */
package restore

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import savedstate.StateRegistry

@RunWith(RobolectricTestRunner::class)
class StateRestorerTest {
    @Test
    fun savesClassesToRestoreThroughTheRegistry() {
        val registry = StateRegistry()
        @Suppress("UNCHECKED_CAST")
        val classes = StateRestorer(registry).target as LinkedHashSet<String>
        classes += listOf("a.First", "b.Second", "a.First")
        val saved = Bundle()
        registry.performSave(saved)

        val restored = StateRegistry()
        restored.performRestore(saved)
        // The list is saved under the restarter key of the registry, in a bundle entry named
        // "classes_to_restore".
        val state = restored.consumeRestoredStateForKey("androidx.savedstate.Restarter")!!
        assertEquals(arrayListOf("a.First", "b.Second"), state.getStringArrayList("classes_to_restore"))
    }

    @Test
    fun hostActivityStateRunsItsDelegate() {
        var delegated = 0
        val state = StateRestorer(object : HostActivity {
            override fun delegate() {
                delegated++
            }
        }).saveState()
        assertEquals(1, delegated)
        // The delegate runs exactly once, and nothing is written into the returned bundle.
        assertTrue(state.isEmpty)
    }
}
