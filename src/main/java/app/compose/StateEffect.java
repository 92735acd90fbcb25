package app.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Shows the sheet it was built for; the email form runs it when its input does not validate.
 */
public final class StateEffect extends SuspendLambda implements Function1<Object, Object> {
    public final bc.r_2 sheetState;
    public int label;

    public StateEffect(bc.r_2 sheetState, Continuation continuation) {
        super(1, continuation);
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new StateEffect(this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((StateEffect) this.create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 1;
                if (this.sheetState.show(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
