package app.soltavex;

import core.ResultUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume point for fetch. A suspension marker is passed through, and any other result is wrapped
 * in a new ResultUtils.
 */
public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SelmeNixViewModel owner;

    public ResultContinuation(SelmeNixViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchResult = SelmeNixViewModel.fetch(this.owner, null, null, this);
        if (fetchResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchResult;
        }
        return new ResultUtils(fetchResult);
    }
}
