/*
 * Suspend lambda run in a CoroutineScope. create carries the view model and payment method over,
 * so each run gets a fresh instance with the same targets.
 */
package app.soltavex;

import androidx.lifecycle.ViewModelKt;
import app.coroutines.Jobs;
import app.parcel.PaymentMethod;
import app.paymentsheet.ResultWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Clears any error first. Then a new SessionCollector for paymentMethod is handed to Jobs.launch with
 * the owner's scope and owner.context. This lambda returns without waiting on it.
 */
public final class LaunchCollectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethod paymentMethod;
    public final SelmeNixViewModel owner;

    public LaunchCollectContinuation(SelmeNixViewModel viewModel, PaymentMethod paymentMethod, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchCollectContinuation(this.owner, this.paymentMethod, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope passed in as p1 is not used. The launch below uses the view model's own scope.
        return ((LaunchCollectContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultWrapper.throwOnFailure(result);
        SelmeNixViewModel owner = this.owner;
        // The error is cleared before the launch. Clearing it afterwards could erase an error the
        // new job had already recorded.
        owner.resetError();
        CoroutineScope scope = ViewModelKt.getViewModelScope(owner);
        SessionCollector collector = new SessionCollector(owner, this.paymentMethod, null);
        Jobs.launch(scope, owner.context, collector, 2);
        return Unit.INSTANCE;
    }
}
