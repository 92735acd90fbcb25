package app.paymentsheet;

/** kotlin.Result's helpers as the shipped code calls them. */
public final class ResultWrapper {
    private ResultWrapper() {
    }

    /** Throws the exception of a failed resume result (kotlin.ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static ud.l_2 createFailure(Throwable exception) {
        return new ud.l_2(exception);
    }
}
