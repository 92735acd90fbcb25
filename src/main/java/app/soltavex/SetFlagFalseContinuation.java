/*
 * Suspend lambda that watches SelmeNixState values. Once a state is no longer loading, it turns
 * off the owner's refreshing flag.
 */
package app.soltavex;

import app.paymentsheet.ResultWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagFalseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final SelmeNixViewModel owner;

    public SetFlagFalseContinuation(SelmeNixViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The state is passed in through create, and invokeSuspend reads it from this field.
        SetFlagFalseContinuation newContinuation = new SetFlagFalseContinuation(this.owner, continuation);
        newContinuation.state = value;
        return newContinuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetFlagFalseContinuation) this.create((SelmeNixState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultWrapper.throwOnFailure(result);

        SelmeNixState state = (SelmeNixState) this.state;
        // While the state is loading, the refreshing flag is left as it is.
        if (!state.isLoading) {
            SelmeNixViewModel owner = this.owner;
            // The flag is written only when it is true, so a state that is already false is not
            // set again.
            if (owner.refreshing.getValue()) {
                owner.refreshing.updateState(null, Boolean.FALSE);
            }
        }

        return Unit.INSTANCE;
    }
}
