// Stand-in for Play services' Task (com.google.android.gms.tasks): the outcome of an asynchronous job.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result; a failed task throws its exception wrapped in a RuntimeException. */
    public abstract TResult getResult();

    /** As getResult, but an exception of the given type is thrown as it is. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();
}
