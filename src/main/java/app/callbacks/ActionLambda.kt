/*
 * ActionLambda is a single Function1 that picks one of five behaviours from kind and reads owner,
 * enabled and data as whatever types that branch expects. Depending on the branch, it updates
 * semantics, forwards to a Braze call, starts a coroutine, registers a lifecycle observer, opens a
 * VIEW intent or sets up a PayButton. Every cast happens at invoke time, so a kind paired with
 * arguments of the wrong types fails there with ClassCastException. The secondary constructors
 * reorder arguments or fix kind to 1 or 4.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.Intent
import android.net.Uri

import app.coroutines.Jobs
import com.braze.BrazeUser
import com.braze.brazeplugin.BrazePlugin
import com.google.android.gms.wallet.button.PayButton

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ActionLambda(val owner: Any?, val enabled: Boolean, val data: Any?, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val semantics = p as N0.x_2
                N0.u_2.c(
                    semantics,
                    ((data as MutableState<*>).value as t9.c_2).j0(owner as Context)
                )
                // Only disabled instances get this second semantics call, and it runs after the
                // first one has been applied.
                if (!enabled) {
                    N0.s_2.E.a(
                        semantics,
                        Q0.g_2(
                            6, "", null
                        )
                    )
                }
                return Unit
            }

            1 -> {
                return BrazePlugin.d0(
                    owner as String, data as JSONObject, enabled, p as BrazeUser
                )
            }

            2 -> {
                val state = p as m0.u_2
                // A launch needs both the state's a() to return true and enabled; otherwise
                // nothing happens and Unit is returned.
                if ((state as m0.v_2).a() && enabled) {
                    Jobs.launch(
                        owner as CoroutineScope, null, SheetCoroutine(
                            data as I.c_2,
                            null
                        ), 3
                    )
                }
                return Unit
            }

            3 -> {
                p as V.J_2
                val entry = owner as g2.i_2
                val ne =
                    h2.k_2(
                        enabled,
                        data as f0.o_2,
                        entry
                    )
                // The observer is attached to the entry's lifecycle before the result is built, so
                // it receives lifecycle events from then on.
                entry.h.lifecycleRegistry.addObserver(ne)
                return A.S(10, entry, ne)
            }

            4 -> {
                val ranges = p as List<*>
                // The data callback runs before the intent is built, so it fires even when the
                // list is empty and no activity is started.
                if (enabled) {
                    (data as Function0<*>).invoke()
                    // An intent is built only for a non-null result from firstOrNull, and its a field
                    // is parsed as the URI.
                    val intent = (ranges.firstOrNull() as Q0.e_2?)
                        ?.let {
                            Intent(Intent.ACTION_VIEW).apply {
                                data =
                                    Uri.parse((it.a as String))
                            }
                        }
                    if (intent != null) {
                        (owner as Context).startActivity(intent)
                    }
                }
                return Unit
            }

            else -> {
                val payButton = p as PayButton
                val childAt = ub.t0_2.c(payButton, 2)
                if (childAt != null) {
                    // A null owner leaves the child's current minimum height unchanged.
                    childAt.minimumHeight = (owner as Int?) ?: childAt.minimumHeight
                }
                // A disabled button is drawn at half opacity and also loses its click listener, so
                // taps do nothing.
                payButton.alpha = if (enabled) 1F else 0.5f
                payButton.isEnabled = enabled
                if (enabled) {
                    payButton.setOnClickListener(qb.D_2(data as Function0<*>, 1))
                } else {
                    payButton.setOnClickListener(null)
                }
                return Unit
            }
        }
    }

    /**
     * This constructor takes enabled first and passes the values through unchanged, so the caller
     * still chooses kind.
     */
    constructor(enabled: Boolean, owner: Any?, data: Any?, kind: Int) :
            this(owner, enabled, data, kind)

    /**
     * Fixes kind to 4, the branch that runs data and may open the first list element as a URI.
     */
    constructor(enabled: Boolean, data: Function0<*>, owner: Context) :
            this(owner, enabled, data, 4)

    /**
     * Fixes kind to 1, the branch that forwards to BrazePlugin.d0.
     */
    constructor(owner: String, data: JSONObject, enabled: Boolean) :
            this(owner, enabled, data, 1)

}
