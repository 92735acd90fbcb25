/*
 * Checks that ComparatorByIndex picks its ordering from the integer kind passed to its
 * constructor. Each test sorts a small out-of-order input through one helper and compares the
 * result with the expected order. The keyed kinds are checked ascending. The view kinds are
 * checked by top and by elevation. Kind 8 is checked through a chain of tie-breakers on prefetch
 * tasks.
 */
package app.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.parcel.BillingDetails
import entries.KeyedEntry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ranking.OrderKey
import recycler.PositionedItem
import recycler.PrefetchTask
import scoring.ScoredItem
import sorting.OrderedEntry
import timing.TimedEntry

@RunWith(RobolectricTestRunner::class)
class ComparatorByIndexTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Suppress("UNCHECKED_CAST")
    private fun <T> sort(type: Int, vararg items: T): List<T> = items.sortedWith(ComparatorByIndex(type) as Comparator<T>)

    /**
     * Minimal OrderKey for kind 9; it casts the other key to Rank, so it can only be compared with
     * other Rank instances.
     */
    private class Rank(val rank: Int) : OrderKey {
        override fun compareWith(other: OrderKey) = rank.compareTo((other as Rank).rank)
    }

    @Test
    fun keyedKindsSortAscending() {
        // Both times are whole seconds (1000 s and 2000 s), so the two files stay apart even where
        // modification times are kept at second precision.
        val old = folder.newFile().apply { setLastModified(1_000_000) }
        val new = folder.newFile().apply { setLastModified(2_000_000) }
        assertEquals(listOf(old, new), sort(0, new, old))
        assertEquals(listOf("a", "b"), sort(2, "b", "a"))
        assertEquals(listOf(1, 2), sort(3, 2, 1))
        assertEquals(listOf(1, 3), sort(4, OrderedEntry(3), OrderedEntry(1)).map { it.order })
        // Pairing 5 with Long.MAX_VALUE checks that values far apart still order correctly; a
        // comparison made by subtraction would overflow here.
        assertEquals(listOf(5L, Long.MAX_VALUE), sort(5, TimedEntry(Long.MAX_VALUE), TimedEntry(5)).map { it.time })
        assertEquals(listOf(1, 7), sort(7, PositionedItem(7), PositionedItem(1)).map { it.position })
        assertEquals(listOf(1, 2), sort(9, Rank(2), Rank(1)).map { it.rank })
        assertEquals(listOf(0.5f, 2f), sort(10, ScoredItem(2f), ScoredItem(0.5f)).map { it.score })
        assertEquals(listOf("a", "z"), sort(11, BillingDetails("z"), BillingDetails("a")).map { it.sortKey })
        // Kind 42 is asserted to order KeyedEntry values by their key, ascending.
        assertEquals(listOf("k", "m"), sort(42, KeyedEntry { "m" }, KeyedEntry { "k" }).map { it.key })
    }

    @Test
    fun viewsSortByTopAndByDepthHighestFirst() {
        val context = RuntimeEnvironment.getApplication()
        val low = View(context).apply { top = 10; elevation = 1f }
        val high = View(context).apply { top = 40; elevation = 3f }
        // Kind 1 orders by top, so the view at top 10 comes before the one at 40.
        assertEquals(listOf(low, high), sort(1, high, low))
        // Kind 6 puts the higher elevation first, so elevation 3 comes before elevation 1.
        assertEquals(listOf(high, low), sort(6, low, high))
    }

    @Test
    fun prefetchTasksWithAViewThenUrgentThenPriorityThenDistance() {
        val view = RecyclerView(RuntimeEnvironment.getApplication())
        fun task(urgent: Boolean, priority: Int, distance: Int, inView: Boolean = true) = PrefetchTask().apply {
            recyclerView = view.takeIf { inView }; this.urgent = urgent; this.priority = priority; this.distance = distance
        }
        val unused = task(true, 9, 0, inView = false)
        val far = task(false, 5, 9)
        val slow = task(false, 3, 0)
        val near = task(false, 5, 1)
        val urgent = task(true, 0, 9)
        // Traced order: urgent comes first despite priority 0. Near and far tie on priority 5 and
        // are split by distance, 1 before 9. Slow has the lower priority 3. Unused comes last
        // because it has no RecyclerView, even though it is urgent with priority 9.
        assertEquals(listOf(urgent, near, far, slow, unused), sort(8, unused, far, slow, near, urgent))
    }
}
