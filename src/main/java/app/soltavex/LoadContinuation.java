/*
 * Holds resume state for SelmeNixViewModel.load. Its fields keep the result, payment method, label
 * and owner between suspensions, and invokeSuspend re-enters load with this object.
 */
package app.soltavex;

import app.parcel.PaymentMethod;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public PaymentMethod session;
    public int label;
    public SelmeNixViewModel currentOwner;
    public final SelmeNixViewModel owner;

    public LoadContinuation(SelmeNixViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags that load is being resumed with this object, not called
        // afresh.
        this.label |= Integer.MIN_VALUE;
        return SelmeNixViewModel.load(this.owner, null, this);
    }
}
