/*
 * Suspend lambda that takes a PaymentMethod and refuses to update it. It returns a failed
 * ResultUtils that wraps an IllegalStateException.
 */
package app.soltavex;

import app.parcel.PaymentMethod;
import app.paymentsheet.ResultWrapper;
import core.FailedResult;
import core.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DefaultUpdateUnsupported extends SuspendLambda implements Function2<Object, Object, Object> {

    public DefaultUpdateUnsupported(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // The payment method is dropped, because the refusal does not depend on it.
        return new DefaultUpdateUnsupported(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DefaultUpdateUnsupported) create((PaymentMethod) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in on resume is rethrown before the refusal is built.
        ResultWrapper.throwOnFailure(result);

        IllegalStateException exception =
                new IllegalStateException("Unexpected attempt to update default from SelmeNix.");

        FailedResult failure = ResultWrapper.createFailure(exception);
        // The failure is returned as a value, not thrown, so the caller receives it as an ordinary
        // result.
        return new ResultUtils(failure);
    }
}
