/*
 * PositionChangeHandler wraps a callback and a shared MutableState, and caseIndex chooses whether
 * the state is cleared, set or read around the callback. Cases 0 and the default set the state to
 * false after or before the call. Case 1 stores the argument before passing it on. Case 2 maps an
 * offset to a position using the value held in the state.
 */
package app.callbacks

import androidx.compose.runtime.MutableState

class PositionChangeHandler(
    val state: MutableState<Any?>,
    val callback: Function1<Any?, Any?>,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    constructor(callback: Function1<Any?, Any?>, state: MutableState<Any?>, caseIndex: Int) :
            this(state, callback, caseIndex)

    override fun invoke(p0: Any?): Any {
        when (caseIndex) {
            0 -> {
                callback(p0 as ac.y1_2)
                state.value = false
                return Unit
            }

            // The state is written before the callback, so the callback already sees the new
            // value.
            1 -> {
                state.value = p0 as Q0.N_2
                callback(p0)
                return Unit
            }

            2 -> {
                val offset = p0 as n0.b_2
                val value = state.value as Q0.N_2?
                val items = value?.f
                // First item whose span strictly contains the offset.
                val csvItem = items?.let { list ->
                    list.filterNotNull().firstOrNull {
                        val item = it as n0.c_2
                        // The comparisons are strict, so an offset lying exactly on an item's
                        // start or end matches nothing and is used unchanged.
                        n0.b_2.d(offset.a) > n0.b_2.d(item.c()) && n0.b_2.d(offset.a) < n0.b_2.d(item.d())
                    } as n0.c_2?
                }
                // For a matched item, the offset is rebuilt from the item's end with its first
                // component raised by 0.1f.
                val csvItemOffset =
                    if (csvItem != null) n0.b_2.a(csvItem.d(), n0.b_2.d(csvItem.d()) + 0.1f, 0.0f, 2) else offset.a
                // The index from e is reduced by one, so e returning 3 delivers 2. A null state
                // skips the callback.
                val position = (state.value as Q0.N_2?)?.let { it.b.e(csvItemOffset) - 1 }
                if (position != null) {
                    callback(position)
                }
                return Unit
            }

            else -> {
                val item = p0 as ub.p_2
                state.value = false
                callback(item)
                return Unit
            }
        }
    }
}
