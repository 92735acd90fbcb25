/*
 * Packs many unrelated two-argument callbacks into one function object: the integer kind picks the
 * behaviour, and the single captured value holds the state that behaviour needs. A caller builds
 * an instance with a kind and a captured object, then calls it with two arguments. invoke casts
 * the captured value and both arguments to the types that kind expects, so a mismatched kind or
 * argument throws a ClassCastException. Branches cover composable re-invocation, delimiter search,
 * lock-guarded change collection, lock-free pending appends, flow context checks and card widget
 * state syncing.
 */
// Kind 10 reads kotlinx.coroutines internals (SafeCollector, ScopeCoroutine, parentHandle), as the library code it comes from did.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.lambdas

import A.d1_2
import Na.r_2
import P.o_2
import Sb.J_2
import V.A0_2
import V.C0_2
import V.t0_2
import V.u0_2
import W.L_2
import W.M_2
import app.callbacks.LengthRule
import app.callbacks.PhoneNumberElement
import fields.FieldId
import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import bb.U_2
import bb.v2_2
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import f0.u_2
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import la.t
import mc.H_2
import mc.c0_2
import mc.j0_2
import o0.E_2
import app.parcel.B_2
import app.parcel.F_2
import app.soltavex.d0_2

class MultiActionLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch of invoke; any value that none of the branches 0 to 28 matches falls to
     * the final branch.
     */
    @JvmField
    val kind: Int

    /**
     * Each branch reads this through a different cast, so it must hold the type the chosen kind
     * expects.
     */
    @JvmField
    val captured: Any?

    // the first argument is not used
    constructor(ignored: Int, kind: Int, captured: Any?) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Wraps a plain two-argument function as kind 15, so invoke runs it and then checks that each
     * returned item can be saved.
     */
    constructor(function: (Any?, Any?) -> Any?) {
        kind = 15
        captured = function
    }

    /**
     * Sets the same fields as the first constructor, with the arguments in reverse order.
     */
    constructor(captured: Any?, kind: Int) {
        this.captured = captured
        this.kind = kind
    }

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // re-invokes the captured composable content
        0 -> {
            android.support.v4.media.session.a_2.c(captured as d0_2, first as Composer, updateChangedFlags(1))
            Unit
        }

        // stores the selection in the captured state flow
        1 -> {
            // The compare-and-set is retried until no other writer changed the value in between,
            // so a concurrent update is never lost; only the selection argument of the copy
            // depends on this call.
            val selection = first as t9.c_2
            val state = (captured as r_2).g.f
            while (true) {
                val value = state.value
                if (state.compareAndSet(value, Na.x_2.a(value, null, false, null, false, null, selection, 63))) break
            }
            Unit
        }

        // mode 5 tests overlap; otherwise whether the first rect's packed point lies inside the second
        2 -> {
            val rect1 = (first as RectF)
            val rect2 = (second as RectF)
            val bounds1 = E_2.v(rect1)
            val bounds2 = E_2.v(rect2)
            val res = if ((captured as o_2).a == 5) {
                bounds1.g(bounds2)
            } else {
                // The point comes back packed in a Long, with the x float's bits in the high 32
                // bits and the y float's bits in the low 32. Left and top edges count as inside
                // and right and bottom edges do not: with bounds2 spanning 0 to 10, an x of 10 is
                // outside.
                val point = bounds1.a()
                val x = Float.fromBits((point shr 32).toInt())
                val y = Float.fromBits((point and 0xffffffffL).toInt())
                (x >= bounds2.a) and (x < bounds2.c) and (y >= bounds2.b) and (y < bounds2.d)
            }
            res
        }

        3 -> {
            val isComplete = first as Boolean
            val fieldValue = second as String
            // Returns a one-entry list that pairs the captured field key with a value wrapping the
            // text and its completeness flag.
            listOf((captured as J_2).a to fc.a_2(fieldValue, isComplete))
        }

        4 -> {
            val brand = first as ta.h_2
            val fieldValue = second as String
            // Passes the brand twice, once as is and once through its a() result, together with
            // the text.
            d1_2.d(brand, fieldValue, brand.a())
        }

        // next index of any delimiter char, paired with the delimiter length 1
        5 -> {
            // For example, searching "a,b;c" for ',' or ';' from 2 finds ';' at 3 and gives 3 to
            // 1; when nothing matches, the result is null.
            val index = (first as CharSequence).indexOfAny(captured as CharArray, second as Int, false)
            if (index >= 0) index to 1 else null
        }

        // next occurrence of any delimiter string, paired with its length
        6 -> {
            val src = first as CharSequence
            val offs = (second as Int)
            @Suppress("UNCHECKED_CAST")
            val delims = captured as List<String>
            when {
                // A single delimiter goes to indexOf with the raw offset, while several delimiters
                // first clamp a negative offset to 0.
                delims.size == 1 -> {
                    val delim = delims.single()
                    val idx = src.indexOf(delim, offs)
                    if (idx >= 0) idx to delim else null
                }
                else -> {
                    val start = offs.coerceAtLeast(0)
                    // The range runs to src.length inclusive, so the scan also tries the position
                    // just past the end.
                    val range = IntRange(start, src.length)
                    if (src is String) {
                        var found: Pair<Int, String>? = null
                        for (i in range) {
                            // At each position the first delimiter in list order that matches
                            // wins, not the longest one: with [ab, abc] and text xabc, the match
                            // is 1 to ab, which maps to 1 to 2.
                            val s = delims.firstOrNull { it.regionMatches(0, src, i, it.length, ignoreCase = false) }
                            if (s != null) { found = i to s; break }
                        }
                        found
                    } else {
                        // non-String path
                        var found: Pair<Int, String>? = null
                        for (i in range) {
                            val s = delims.firstOrNull { (it as CharSequence).regionMatches(0, src, i, it.length, ignoreCase = false) }
                            if (s != null) { found = i to s; break }
                        }
                        found
                    }
                }
            }?.let { (index, s) -> index to s.length }
        }

        7 -> {
            val cmd = second
            val dispatcher = captured as d0.j_2
            // These are separate checks, so a command that matches several types takes every path
            // that applies.
            if (cmd is V.j_2) {
                // the set is created on first use
                val set = dispatcher.h ?: x.J_2().also { dispatcher.h = it }
                set.i(cmd)
                dispatcher.f.b(cmd)
            }
            if (cmd is C0_2) dispatcher.d(cmd)
            if (cmd is t0_2) cmd.d()
            Unit
        }

        // collects the changed objects under the lock and resumes the returned continuation
        8 -> {
            val set = first as Set<*>
            val recomposer = captured as A0_2
            // The lock on recomposer.b guards the pending set; the continuation that
            // recomposer.t() returns is resumed only after the lock is released.
            val cont = synchronized(recomposer.b) {
                // While the state is below Idle, the changes are dropped and nothing is resumed.
                if (recomposer.t_2.value >= u0_2.Idle) {
                    val s = recomposer.g
                    when (set) {
                        is X.h_2 -> {
                            val ctrl = set.a
                            val keys = ctrl.b
                            val ks = ctrl.a
                            val last = ks.size - 2
                            for (i in 0..last) {
                                var g = ks[i]
                                // A word whose mask equals the constant is skipped whole;
                                // otherwise each of its bytes is examined in turn.
                                val mask = (g.inv() shl 7) and g and -0x7f7f7f7f7f7f7f80L
                                if (mask != -0x7f7f7f7f7f7f7f80L) {
                                    // bitCount is 8 for every word before last and 7 for last.
                                    // When i equals last, (0).inv() is -1, and ushr 31 gives 1.
                                    // When i is smaller, the difference is negative, its inverse
                                    // is non-negative, and ushr 31 gives 0.
                                    val bitCount = (8 - ((i - last).inv() ushr 31))
                                    for (j in 0 until bitCount) {
                                        // Only bytes below 128 mark a slot that is read as a key,
                                        // at index i times 8 plus j.
                                        if ((g and 0xFFL) < 128L) {
                                            val k = keys[(i shl 3) + j]
                                            // An object is recorded unless it is a u_2 whose g(1)
                                            // check returns false.
                                            if (k !is u_2 || k.g(1)) s.a(k)
                                        }
                                        g = g shr 8
                                    }
                                    // Only the last word gives a bitCount of 7, so this break ends
                                    // the scan right after it.
                                    if (bitCount != 8) break
                                }
                                if (i == last) break
                            }
                        }
                        else -> {
                            // Other set types are iterated directly with the same filter.
                            for (x in set) {
                                if (x !is u_2 || x.g(1)) s.a(x)
                            }
                        }
                    }
                    recomposer.t()
                } else null
            }
            cont?.resume(Unit)
            Unit
        }

        // forwards the set once if any changed object is relevant
        9 -> {
            val set = first as Set<*>
            // The local function lets return leave both nested loops after the first forward, so
            // the set is sent at most once.
            fun sendIfRelevant() {
                when (set) {
                    is X.h_2 -> {
                        val ctrl = set.a
                        val keys = ctrl.b
                        val ks = ctrl.a
                        val last = ks.size - 2
                        outer@ for (i in 0..last) {
                            var g = ks[i]
                            val mask = (g.inv() shl 7) and g and -0x7f7f7f7f7f7f7f80L
                            if (mask != -0x7f7f7f7f7f7f7f80L) {
                                val bitCount = (8 - ((i - last).inv() ushr 31))
                                for (j in 0 until bitCount) {
                                    if ((g and 0xFFL) < 128L) {
                                        val k = keys[(i shl 3) + j]
                                        // This is the same scan as in kind 8, except that
                                        // relevance is judged with g(4).
                                        if (k !is u_2 || k.g(4)) {
                                            (captured as Xd.e_2).i(set)
                                            return
                                        }
                                    }
                                    g = g shr 8
                                }
                                if (bitCount != 8) break@outer
                            }
                            if (i == last) break@outer
                        }
                    }
                    else -> if ((set as Iterable<*>).any { x -> x !is u_2 || x.g(4) }) {
                        (captured as Xd.e_2).i(set)
                    }
                }
            }
            sendIfRelevant()
            Unit
        }

        // counts context elements shared with the collecting context; a Job must descend from the collector's Job
        10 -> {
            val c = first as Int
            val sink = second as CoroutineContext.Element
            val key = sink.key
            // Used as a fold step: c is the running count, and each element of the emitting
            // context is compared with the element under the same key in the collector's context.
            val existing = (captured as SafeCollector<*>).collectContext[key]

            if (key === Job) {
                val expectedParent = existing as Job?
                var actual: Job? = sink as Job
                // The walk climbs only through ScopeCoroutine parents, so a Job inside a nested
                // scope of the collector still matches its expected parent.
                while (actual != null && actual !== expectedParent && actual is ScopeCoroutine<*>) {
                    actual = actual.parentHandle?.parent
                }
                if (actual !== expectedParent) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $actual, expected child of $expectedParent.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A matching Job adds to the count only when the collector's context has a Job.
                if (existing != null) c + 1 else c
            } else {
                // Any other element that differs from the collector's replaces the count with
                // Int.MIN_VALUE, which one increment per later element cannot bring back to a real
                // element count.
                if (sink === existing) c + 1 else Int.MIN_VALUE
            }
        }

        11 -> {
            val s = first as String
            val threshold = (second as Int?)
            // A null threshold counts as 0. For example, abc against a threshold of 5 is rejected
            // unless the captured rule accepts any length.
            val accepted = (s.length >= (threshold ?: 0) || (captured as LengthRule).acceptsAnyLength)
            s to accepted
        }

        12 -> {
            val phoneEntry = first as fc.a_2
            val element = captured as PhoneNumberElement
            // Emits the entered phone value under the element's key, plus a second value built
            // from element.controller.countryCode() and flagged true, under FieldId.E.
            listOf(
                element.identifier to phoneEntry,
                FieldId.E to fc.a_2(element.controller.countryCode(), true)
            )
        }

        13 -> {
            val requiredBySession = first as Boolean
            val list = second as List<*>
            // When the session requires it, the answer is simply true. Otherwise only U_2 items
            // count: an empty or U_2-free list gives false, and any item whose a.d accepts the
            // captured flag gives true.
            if (!requiredBySession) {
                val upcoming = list.filterIsInstance<U_2>()
                upcoming.isNotEmpty() && upcoming.any {
                    it.a.d((captured as v2_2).h.g.b.invoke() as Boolean)
                }
            } else true
        }

        // re-invokes the captured composable content
        14 -> {
            cb.H0.h(captured as yc.h_2, first as Composer, updateChangedFlags(1))
            Unit
        }

        // checks that every non-null item can be saved
        15 -> {
            val provider = first as e0.b_2
            @Suppress("UNCHECKED_CAST")
            val f = (captured as (Any?, Any?) -> List<*>)
            // Each non-null item is checked with provider.b when that is present; a rejected item
            // throws with its index, and null items are never checked.
            val list = f(provider, second)
            list.forEachIndexed { i, it ->
                if (it != null) {
                    val encoder = provider.b
                    if (encoder != null && !encoder.b(it)) {
                        throw IllegalArgumentException("item at index $i can't be saved: $it")
                    }
                }
            }
            // An empty list becomes null; a non-empty one is copied into a new ArrayList.
            if (list.isEmpty()) null else ArrayList(list)
        }

        // appends the set to the pending changes and schedules sending them
        16 -> {
            val value = first as Set<*>
            while (true) {
                val h = captured as f0.r_2
                val pending = h.b
                val before = pending.get()
                // Null becomes the set itself, a single pending set becomes a two-element list,
                // and an existing list gets the set appended. For example, pending {a} followed by
                // {b} gives [{a}, {b}].
                val newVal: Any? = when (before) {
                    null -> value
                    is Set<*> -> listOf(before, value)
                    is List<*> -> (before as Collection<*>) + listOf(value)
                    else -> {
                        V.r_2.d("Unexpected notification")
                        throw Eb.a_2(0)
                    }
                }
                // The inner loop retries the same swap while pending still holds before; once
                // another writer changes it, the outer loop recomputes newVal from the new value.
                do {
                    // Only the writer whose swap succeeds calls h.c(), and when that returns true
                    // it passes Y8.a_2(h, 20) to h.a; return then leaves invoke with Unit.
                    if (pending.compareAndSet(before, newVal)) {
                        @Suppress("UNCHECKED_CAST")
                        if (h.c()) (h.a as (Any?) -> Any?).invoke(Y8.a_2(h, 20))
                        return Unit
                    }
                } while (pending.get() === before)
            }
        }

        // re-invoke the captured composable content
        17 -> {
            M_2.G(captured as h2.o_2, first as Composer, updateChangedFlags(1))
            Unit
        }
        18 -> {
            ha.g_2.k(captured as B_2, first as Composer, updateChangedFlags(1))
            Unit
        }
        19 -> {
            // Passes 9 to updateChangedFlags, as kind 21 does, while the other re-invoking kinds
            // pass 1.
            Va.b_2.i(captured as ia.e_2, first as Composer, updateChangedFlags(9))
            Unit
        }
        20 -> {
            L_2.q(captured as ja.u_2, first as Composer, updateChangedFlags(1))
            Unit
        }
        21 -> {
            V8.e_2.o(captured as ka.e_2, first as Composer, updateChangedFlags(9))
            Unit
        }
        22 -> {
            V0.y_2.c(captured as F_2, first as Composer, updateChangedFlags(1))
            Unit
        }
        23 -> {
            V8.e_2.q(captured as t, first as Composer, updateChangedFlags(1))
            Unit
        }

        // rebuilds the state with a recomputed value when details are present
        24 -> {
            var state = first as mb.g_2
            val enabled = second as Boolean
            // badge stays null when there is no viewState, and a null result from h also leaves
            // the state unchanged.
            var badge: t9.c_2? = null
            val viewState = state.d
            if (viewState != null) {
                badge =
                    (captured as mb.B_2).h(
                        viewState.g,
                        enabled
                    )
            }
            if (viewState != null && badge != null) {
                // Copies every field of viewState except the sixth, which takes badge, and passes
                // false and 23 through to mb.g_2.a.
                state = mb.g_2.a(
                    state,
                    false,
                    mb.b_2(viewState.a, viewState.b, viewState.c, viewState.d, viewState.e, badge, viewState.g, viewState.h),
                    23
                )
            }
            state
        }

        25 -> {
            val state = second as j0_2
            val widget = captured as CardFormView
            // The widget's o is written into the state only when it is set and differs, so an
            // equal value causes no state write.
            if (widget.o != null && state.g != widget.o) {
                state.i(widget.o)
            }
            Unit
        }

        26 -> {
            val owner = first as LifecycleOwner
            val state = second as j0_2
            val widget = captured as CardInputWidget
            if (widget.B != null && state.g != widget.B) {
                state.i(widget.B)
            }
            // The coroutine runs in the owner's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed; it receives state.f and the widget.
            @Suppress("UNCHECKED_CAST")
            owner.lifecycleScope.launch(
                block = H_2(owner, state.f, null, widget) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        27 -> {
            val owner = first as LifecycleOwner
            val state = second as j0_2
            val widget = captured as CardMultilineWidget
            if (widget.w != null && state.g != widget.w) {
                state.i(widget.w)
            }
            // Same sync and launch as kind 26, using the multiline widget's w field.
            @Suppress("UNCHECKED_CAST")
            owner.lifecycleScope.launch(
                block = mc.T(owner, state.f, null, widget) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        28 -> {
            val owner = first as LifecycleOwner
            val state = second as j0_2
            // Unlike kinds 26 and 27, nothing is synced first; the coroutine is launched at once.
            @Suppress("UNCHECKED_CAST")
            owner.lifecycleScope.launch(
                block = c0_2(owner, state.f, null, (captured as CardNumberEditText)) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        // re-invokes the captured composable content
        else -> {
            // Every kind outside 0 to 28 also lands here and casts captured to ob.u_2.
            m2.b_2.c(captured as ob.u_2, first as Composer, updateChangedFlags(1))
            Unit
        }
    }
}
