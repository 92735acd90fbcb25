package app.soltavex;

import core.ResultUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume point for fetchPaymentMethods. The top bit of label is set before re-entering with this
 * continuation. A suspension marker is passed through, and any other result is wrapped in ResultUtils.
 */
public final class ResultWrapperContinuation extends ContinuationImpl {
    public int label;
    public Object fetchPaymentMethods;
    public final SelmeNixViewModel owner;

    public ResultWrapperContinuation(SelmeNixViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.fetchPaymentMethods = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchResult = SelmeNixViewModel.fetchPaymentMethods(this.owner, null, this);
        if (fetchResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchResult;
        }
        return new ResultUtils(fetchResult);
    }
}
