package app.paymentsheet;

import java.util.Arrays;
import java.util.List;

/** kotlin.Result's and kotlin.collections' helpers as the shipped code calls them. */
public final class ResultWrapper {
    private ResultWrapper() {
    }

    /** Throws the exception of a failed resume result (kotlin.ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The exception of a failed result, null for a success (kotlin.Result.exceptionOrNull). */
    public static Throwable exceptionOrNull(Object result) {
        return core.ResultUtils.exceptionOf(result);
    }

    public static core.FailedResult createFailure(Throwable exception) {
        return new core.FailedResult(exception);
    }

    /** The exception as a StripeException: itself when it is one, else wrapped (StripeException.create). */
    public static ErrorInfo wrapException(Throwable exception) {
        return exception instanceof ErrorInfo ? (ErrorInfo) exception : new ErrorInfo(exception.getMessage(), exception);
    }

    public static core.FailedResult failure(Throwable exception) {
        return createFailure(exception);
    }

    /** A fixed-size list of the elements (kotlin.collections.listOf). */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Arrays.asList(elements);
    }
}
