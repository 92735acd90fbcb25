/*
 * Drives MultiActionLambda, a two-argument function whose integer kind picks one behaviour, and
 * checks what each kind returns or changes on its captured object. Most tests go through run,
 * which builds a fresh instance per call, so state that must persist lives in the captured objects
 * and argument holders, which several tests change between calls. Robolectric supplies the Android
 * classes, and the lifecycle test idles the main looper so that posted updates reach the views
 * before the assertions.
 */
package app.lambdas

import android.graphics.RectF
import android.os.Looper
import androidx.compose.runtime.ComposerImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.callbacks.LengthRule
import app.callbacks.PhoneNumberElement
import app.callbacks.PhoneMetadata
import fields.FieldId
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import fc.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiActionLambdaTest {
    /**
     * Always passes 0 as the first constructor argument; missing arguments default to null, so
     * single-argument kinds get null as the second.
     */
    private fun run(kind: Int, captured: Any?, first: Any? = null, second: Any? = null) =
        MultiActionLambda(0, kind, captured).invoke(first, second)

    /**
     * Returns a fixed label for any context; tests compare it by identity to see where kinds 1 and
     * 24 place it.
     */
    private val badge = object : t9.c_2 {
        override fun j0(context: android.content.Context) = "New"
    }

    @Test
    fun forwardingKindsReachTheirComposablesAndHelpers() {
        val composer = ComposerImpl()
        val contents = listOf(0 to app.soltavex.d0_2(), 14 to yc.h_2(), 17 to h2.o_2(), 18 to app.parcel.B_2(), 19 to ia.e_2(),
            20 to ja.u_2(), 21 to ka.e_2(), 22 to app.parcel.F_2(), 23 to la.t(), 40 to ob.u_2())
        contents.forEach { (kind, content) -> run(kind, content, composer) }
        // Names are recorded in call order, so this list pairs position by position with contents.
        assertEquals(listOf("a_2.c", "H0.h", "M_2.G", "g_2.k", "b_2.i", "L_2.q", "e_2.o", "y_2.c", "e_2.q", "b_2.c"), composer.callNames())
        // Each call gets its content object plus an integer: 9 for kinds 19 and 21, 1 for every
        // other kind.
        assertEquals(contents.map { listOf(it.second, if (it.first == 19 || it.first == 21) 9 else 1) }, composer.calls.map { it.args })
        // Kind 4 needs no captured object: a Visa brand with the digits "12" gives the Incomplete
        // state.
        assertEquals(A.d1_2.State.Incomplete, run(4, null, linkmodel.CardBrandType.Visa, "12"))
    }

    @Test
    fun kind1StoresTheSelectionAndKeepsTheRest() {
        val flow = MutableStateFlow(Na.x_2("a", true, "c", true, "e", "f", null))
        // Only the seventh field, g, takes the argument; the six before it come from the flow's
        // previous value.
        run(1, Na.r_2(Na.r_2.Interactor(flow)), badge)
        val state = flow.value
        assertEquals(listOf("a", true, "c", true, "e", "f", badge), listOf(state.a, state.b, state.c, state.d, state.e, state.f, state.g))
    }

    @Test
    fun kind2TestsOverlapOrTheCentreWithLeftAndTopEdgesInside() {
        val box = RectF(0f, 0f, 10f, 10f)
        // Mode 5 accepts any overlap: 8..20 meets 0..10. Mode 1 rejects the same rectangle because
        // its centre (14,14) is outside.
        assertEquals(true, run(2, P.o_2(5), RectF(8f, 8f, 20f, 20f), box))
        assertEquals(false, run(2, P.o_2(1), RectF(8f, 8f, 20f, 20f), box))
        // Mode 1 tests the centre with inclusive left and top edges: (0,0) lies on both and
        // counts, while (10,5) lies on the right edge and does not.
        assertEquals(true, run(2, P.o_2(1), RectF(-10f, -10f, 10f, 10f), box))
        assertEquals(false, run(2, P.o_2(1), RectF(0f, 0f, 20f, 10f), box))
    }

    @Test
    fun kinds3And12GiveFormEntries() {
        val key = FieldId.Phone
        // Kind 3 pairs the captured key with an a_2 of the text and the flag.
        assertEquals(listOf(key to a_2("123", true)), run(3, Sb.J_2(key), true, "123"))
        val entry = a_2("+33 6", false)
        // Kind 12 returns the entry unchanged under its key, then a second pair for FieldId.E
        // built from the metadata's region and marked true.
        assertEquals(listOf(key to entry, FieldId.E to a_2("FR", true)), run(12, PhoneNumberElement(key, PhoneNumberElement.Controller(PhoneMetadata("+33", "FR"))), entry))
    }

    @Test
    fun kind11AcceptsLongEnoughTextOrAnyWhenFlagged() {
        // With the flag off, "abc" (3 characters) fails a minimum of 5. With it on, any length
        // passes, and a null minimum passes too.
        assertEquals("abc" to false, run(11, LengthRule(false), "abc", 5))
        assertEquals("abc" to true, run(11, LengthRule(true), "abc", 5))
        assertEquals("abc" to true, run(11, LengthRule(false), "abc", null))
    }

    @Test
    fun kind13AsksTheUpcomingItemsUnlessTheSessionRequiresIt() {
        val model = bb.v2_2(bb.v2_2.Session(bb.v2_2.DerivedValue { true }))
        // A true first argument gives true even for an empty list.
        assertEquals(true, run(13, model, true, emptyList<Any>()))
        assertEquals(false, run(13, model, false, listOf("x")))
        // When false, only U_2 items are asked, each given the session's derived value (true
        // here): "x" is skipped, !it gives false, and one item returning true makes the result
        // true.
        assertEquals(false, run(13, model, false, listOf(bb.U_2 { !it })))
        assertEquals(true, run(13, model, false, listOf(bb.U_2 { !it }, bb.U_2 { it })))
    }

    @Test
    fun kinds5And6FindTheNextDelimiter() {
        // Kind 5 looks for any captured character from the start index: ';' at 3 is the first hit
        // after 2, giving (index, length 1).
        assertEquals(3 to 1, run(5, charArrayOf(',', ';'), "a,b;c", 2))
        assertNull(run(5, charArrayOf('#'), "a,b;c", 0))
        assertEquals(2 to 1, run(6, listOf("c"), "abc", 0))
        // Kind 6 treats the start of -3 as 0; "ab" and "abc" both match at 1, and the first in
        // list order wins, giving (1, 2).
        assertEquals(1 to 2, run(6, listOf("ab", "abc"), "xabc", -3))
        // An empty pattern matches at the start index even at the end of the text, giving (4, 0);
        // any CharSequence is accepted.
        assertEquals(4 to 0, run(6, listOf("z", ""), StringBuilder("xabc"), 4))
        assertNull(run(6, listOf("z", "y"), "xabc", 0))
    }

    @Test
    fun kind7LeavesForgetsAndReleasesBySlotType() {
        val dispatcher = d0.j_2()
        val holder = V.j_2()
        val callback = object : V.t0_2("owner"), V.C0_2 {}
        run(7, dispatcher, 0, holder)
        run(7, dispatcher, 1, callback)
        // Slot type 0 puts the holder into both h and f; slot type 1 releases the callback and
        // clears its owner.
        assertEquals(listOf(holder), dispatcher.h!!.toList())
        assertEquals(listOf(holder), dispatcher.f)
        assertEquals(listOf(callback), dispatcher.released)
        assertNull(callback.owner)
    }

    @Test
    fun kind8RecordsChangesReadInCompositionAndResumesTheWorkLoop() {
        val recomposer = V.A0_2()
        var resumed = 0
        recomposer.workContinuation = Continuation(EmptyCoroutineContext) { resumed++ }
        // In the Idle state, f0.u_2 built with 2 is never recorded, while one built with 1 is, and
        // plain strings are.
        val notRead = f0.u_2(2)
        val changes = listOf(notRead, f0.u_2(1)) + (1..13).map { "s$it" }
        val set = x.J_2().apply { changes.forEach { i(it) } }
        recomposer.t_2.value = V.u0_2.Inactive
        // While Inactive, nothing is recorded and the work continuation is not resumed.
        run(8, recomposer, X.h_2(set))
        assertEquals(0, recomposer.g.size + resumed)
        recomposer.t_2.value = V.u0_2.Idle
        run(8, recomposer, X.h_2(set))
        assertEquals((changes - notRead).toSet(), recomposer.g.toList().toSet())
        // Adds "plain" but still skips notRead: 14 + 1 = 15 entries, with no second resume.
        run(8, recomposer, setOf("plain", notRead))
        assertEquals(15, recomposer.g.size)
        assertEquals(1, resumed)
    }

    @Test
    fun kind9SendsTheSetOnceWhenAnObjectIsReadBySnapshotFlow() {
        val channel = Channel<Any?>(Channel.UNLIMITED)
        val relevant = x.J_2().apply { (1..10).forEach { i(f0.u_2(4)) } }
        // The wrapped set of ten f0.u_2(4) objects is sent whole.
        run(9, Xd.e_2(channel), X.h_2(relevant))
        // A set holding only f0.u_2(1) sends nothing; adding the plain string sends the
        // two-element set.
        run(9, Xd.e_2(channel), setOf(f0.u_2(1)))
        run(9, Xd.e_2(channel), setOf(f0.u_2(1), "plain"))
        assertEquals(listOf(10, 2), List(2) { (channel.tryReceive().getOrThrow() as Set<*>).size })
        assertTrue(channel.tryReceive().isFailure)
    }

    @Test
    fun kind10CountsSharedElementsAndRejectsEmissionsFromAnotherCoroutine() = runBlocking {
        flow<Unit> {
            // Kind 10 captures the collector; folded over the collector's own context it returns
            // the element count.
            val step = MultiActionLambda(this, 10)
            fun count(context: kotlin.coroutines.CoroutineContext) = context.fold(0) { n, element -> step(n, element) as Int }
            val own = currentCoroutineContext()
            assertEquals(own.fold(0) { n, _ -> n + 1 }, count(own))
            // A context with a different dispatcher gives a negative count instead of throwing.
            assertTrue(count(own + Dispatchers.IO) < 0)
            coroutineScope { assertEquals(own.fold(0) { n, _ -> n + 1 }, count(currentCoroutineContext())) }
            coroutineScope {
                // A launched child runs under its own Job, so the fold throws the flow-invariant
                // error.
                launch {
                    val context = currentCoroutineContext()
                    val error = assertThrows(IllegalStateException::class.java) { count(context) }
                    assertTrue(error.message!!.startsWith("Flow invariant is violated"))
                }
            }
        }.collect()
    }

    @Test
    fun kind15ChecksEachItemCanBeSaved() {
        val save: (Any?, Any?) -> List<*> = { _, value -> value as List<*> }
        val onlyNumbers = e0.b_2 { it is Int }
        // Every item passes the check, null included, so the saved list comes back as an
        // ArrayList; an empty list gives null.
        assertEquals(arrayListOf(1, null, 2), MultiActionLambda(save).invoke(onlyNumbers, listOf(1, null, 2)))
        assertNull(MultiActionLambda(save).invoke(onlyNumbers, emptyList<Any>()))
        // A b_2 built with null accepts any item.
        assertEquals(listOf("x"), MultiActionLambda(save).invoke(e0.b_2(null), listOf("x")))
        val error = assertThrows(IllegalArgumentException::class.java) { MultiActionLambda(save).invoke(onlyNumbers, listOf(1, "x")) }
        // The first failing item is reported with its index and value.
        assertEquals("item at index 1 can't be saved: x", error.message)
    }

    @Test
    fun kind16AppendsThePendingChangesAndSendsThem() {
        val sent = ArrayList<Set<*>>()
        // Runs each scheduled block at once and appends every sent set to sent.
        val observer = f0.r_2({ it() }) { sent += it }
        val (a, b, c) = listOf(setOf("a"), setOf("b"), setOf("c"))
        run(16, observer, a)
        observer.b.set(a)
        run(16, observer, b)
        observer.b.set(listOf(a, b))
        run(16, observer, c)
        // Pending null sends the new set alone, a pending set is sent before it, and a pending
        // list is sent in order before it.
        assertEquals(listOf(a, a, b, a, b, c), sent)
        // After each send the pending slot is cleared.
        assertNull(observer.b.get())
        observer.b.set("junk")
        // A pending value that is neither a set nor a list throws.
        assertThrows(IllegalStateException::class.java) { run(16, observer, a) }
    }

    @Test
    fun kind24PutsTheBadgeIntoTheViewStateWhenThereIsOne() {
        val view = mb.b_2(1, 2, 3, 4, 5, null, "row", 8)
        val interactor = mb.B_2 { value, enabled -> if (value == "row" && enabled) badge else null }
        // The rebuilt state copies a, b and c and replaces only the row's sixth field with the
        // badge.
        val rebuilt = run(24, interactor, mb.g_2("a", "b", true, view), true) as mb.g_2
        assertEquals(listOf("a", "b", true), listOf(rebuilt.a, rebuilt.b, rebuilt.c))
        val row = rebuilt.d!!
        assertEquals(listOf(1, 2, 3, 4, 5, badge, "row", 8), listOf(row.a, row.b, row.c, row.d, row.e, row.f, row.g, row.h))
        val unchanged = mb.g_2("a", "b", true, view)
        // A null lookup returns the same instance rather than a copy, as does a missing row.
        assertSame(unchanged, run(24, interactor, unchanged, false))
        val empty = mb.g_2("a", "b", true, null)
        assertSame(empty, run(24, interactor, empty, true))
    }

    @Test
    fun kinds25To28SyncTheAccountAndShowEligibilityWhileTheOwnerLives() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val model = mc.j0_2().apply { g = "acct_1" }
        // A CardFormView without an account id leaves g at acct_1; one with o set overwrites it.
        run(25, CardFormView(), owner, model)
        assertEquals("acct_1", model.g)
        run(25, CardFormView().apply { o = "acct_2" }, owner, model)
        assertEquals("acct_2", model.g)
        val input = CardInputWidget().apply { B = "acct_3" }
        val multiline = CardMultilineWidget().apply { w = "acct_4" }
        val number = CardNumberEditText()
        run(26, input, owner, model)
        run(27, multiline, owner, model)
        // Kinds 26 and 27 copy their widget's id; the number field has none, so acct_4 remains.
        run(28, number, owner, model)
        assertEquals("acct_4", model.g)
        model.f.value = true
        // Eligibility changes reach the views only once the main looper runs its posted work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true, true), listOf(input.isCbcEligible, multiline.isCbcEligible, number.I))
        // After ON_DESTROY the views stop following f, so they keep true.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        model.f.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true, true), listOf(input.isCbcEligible, multiline.isCbcEligible, number.I))
    }
}
