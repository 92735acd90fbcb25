/*
 * Packages one of eight Braze calls as a Function0 so it can be stored and run later. The
 * constructor fixes two strings and an index, and invoke passes both strings, in order, to the
 * method that index selects, returning its result.
 */
package app.push.deferred;

import com.braze.models.outgoing.event.a_2;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;

import functions.Function0;

/**
 * Calls one of several Braze methods with two string arguments, chosen by {@code caseIndex}.
 */
public final class DeferredBrazeCall implements Function0 {

    /**
     * Values 0 to 6 select a specific method. Any other value, including negatives, reaches the
     * default branch.
     */
    public final int caseIndex;

    public final String firstArg;

    public final String secondArg;

    public DeferredBrazeCall(String firstArg, String secondArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     *  Runs the call selected by the case index and returns its result.
     */
    @Override
    public final Object invoke() {

        // Arguments are forwarded as stored, without null checks, so each call happens only when
        // invoke runs.
        switch (this.caseIndex) {
            case 0:
                return a_2.n(this.firstArg, this.secondArg);
            case 1:
                return a_2.j(this.firstArg, this.secondArg);
            case 2:
                return a_2.l(this.firstArg, this.secondArg);
            case 3:
                return a_2.b(this.firstArg, this.secondArg);
            case 4:
                return a_2.r(this.firstArg, this.secondArg);
            case 5:
                return BrazeFirebaseMessagingService.Companion.h(this.firstArg, this.secondArg);
            case 6:
                return BrazeNotificationUtils.R(this.firstArg, this.secondArg);
            default:
                return BrazePushReceiver.Companion.e(this.firstArg, this.secondArg);
        }
    }
}
