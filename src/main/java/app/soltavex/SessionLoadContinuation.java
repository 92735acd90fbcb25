/*
 * Holds resume state for SelmeNixViewModel.reloadSession. It keeps the fetch result, payment
 * method and owner between suspensions.
 */
package app.soltavex;

import app.parcel.PaymentMethod;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionLoadContinuation extends ContinuationImpl {
    public Object sessionFetchResult;
    public PaymentMethod paymentMethod;
    public int label;
    public SelmeNixViewModel currentOwner;
    public final SelmeNixViewModel owner;

    public SessionLoadContinuation(SelmeNixViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.sessionFetchResult = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label is set first, so reloadSession can tell a resume from a fresh
        // call.
        return SelmeNixViewModel.reloadSession(this.owner, null, this);
    }
}
