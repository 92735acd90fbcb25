/*
 * Wraps a call to SelmeNixViewModel.reloadSession in a two-argument suspend lambda so it can be
 * launched as a coroutine. The view model and optional payment method are fixed at construction.
 * create copies them onto a fresh instance bound to the new continuation, invoke runs that
 * instance from its start, and invokeSuspend resumes by label.
 */
package app.soltavex;

import app.parcel.PaymentMethod;
import app.paymentsheet.ResultWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reloads the sheet's session in the view model's scope, removing paymentMethod first when one is
 * given.
 */
public final class SessionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before reloadSession is called, 1 after; any other value means a resume came before
     * invoke.
     */
    public int label;
    public final PaymentMethod paymentMethod;
    public final SelmeNixViewModel owner;

    public SessionCollector(SelmeNixViewModel viewModel, PaymentMethod paymentMethod, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionCollector(this.owner, this.paymentMethod, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SessionCollector) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultWrapper.throwOnFailure(result);
                this.label = 1;
                // Passes this instance as the continuation, so a suspended reload resumes here
                // with label 1.
                if (SelmeNixViewModel.reloadSession(this.owner, this.paymentMethod, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultWrapper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
