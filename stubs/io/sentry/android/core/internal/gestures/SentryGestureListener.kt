// Stand-in for Sentry Android's SentryGestureListener: its active gesture transaction and the scope lambdas that bind (a) and clear (d) it.
package io.sentry.android.core.internal.gestures

import io.sentry.IScope
import io.sentry.ITransaction

class SentryGestureListener {
    @JvmField var activeTransaction: ITransaction? = null

    companion object {
        /** Binds [transaction] to the scope unless the scope already has one. */
        @JvmStatic
        fun a(scope: IScope, transaction: ITransaction, listener: SentryGestureListener) {
            if (scope.transaction == null) scope.transaction = transaction
        }

        /** Clears the scope's transaction when it is the listener's active one. */
        @JvmStatic
        fun d(scope: IScope, transaction: ITransaction?, listener: SentryGestureListener) {
            if (transaction == listener.activeTransaction) scope.transaction = null
        }
    }
}
