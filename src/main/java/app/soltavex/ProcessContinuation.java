/*
 * Holds resume state for SelmeNixViewModel.process. invokeSuspend saves the resumed value, sets
 * the sign bit of label and calls process again with this object.
 */
package app.soltavex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SelmeNixViewModel owner;
    public SelmeNixViewModel previousOwner;

    public ProcessContinuation(SelmeNixViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SelmeNixViewModel.process(this.owner, this);
    }
}
