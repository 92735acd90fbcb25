/*
 * Suspend lambda that only clears the owning view model's error and then finishes.
 */
package app.soltavex;

import app.paymentsheet.ResultWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelmeNixViewModel owner;

    public RefreshContinuation(SelmeNixViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value passed in is ignored, and only the owner is carried into the new instance.
        return new RefreshContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RefreshContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in on resume is rethrown, and the error is then left as it was.
        ResultWrapper.throwOnFailure(result);
        this.owner.resetError();
        return Unit.INSTANCE;
    }
}
