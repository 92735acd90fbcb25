/*
 * Suspend lambda that records a failed result in its view model. It takes the exception out of the
 * captured payload and stores it as a FailedErrorState in the owner's errorState flow.
 */
package app.soltavex;

import app.flow.StateFlowImpl;
import app.format.StringFormatter;
import app.paymentsheet.ResultWrapper;
import core.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorStateUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object payload;
    public final SelmeNixViewModel owner;

    public ErrorStateUpdateContinuation(Object payload, SelmeNixViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.payload = payload;
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorStateUpdateContinuation(this.payload, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ErrorStateUpdateContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultWrapper.throwOnFailure(result);
        Object payload = this.payload;
        // The payload must be a failure. If no exception comes out, it is thrown as an unexpected
        // value, and the error state is left unchanged.
        Throwable exception = ResultUtils.exceptionOf(payload);
        if (exception == null) {
            throw StringFormatter.unexpectedValue(payload);
        }
        StateFlowImpl errorStateFlow = this.owner.errorState;

        // The retry loop stores the new state no matter what the old one was. It only repeats when
        // another writer changes the flow between getValue and compareAndSet, and the last writer
        // wins.
        for (; ; ) {
            Object oldState = errorStateFlow.getValue();
            if (errorStateFlow.compareAndSet(oldState, new FailedErrorState(exception))) {
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
