// Stand-in for Play services' TaskCompletionSource: completes its task once, with a result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final CompletedTask<T> task = new CompletedTask<>();

    public Task<T> getTask() {
        return task;
    }

    public boolean trySetResult(T value) {
        if (task.complete) {
            return false;
        }
        task.complete = true;
        task.result = value;
        return true;
    }

    public void setResult(T value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /**
     * A null exception is taken here and leaves the task successful, unlike Play services, which
     * throws NullPointerException.
     */
    public void setException(Exception exception) {
        if (task.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        task.complete = true;
        task.exception = exception;
    }

    private static final class CompletedTask<T> extends Task<T> {
        boolean complete;
        T result;
        Exception exception;

        @Override
        public boolean isComplete() {
            return complete;
        }

        @Override
        public boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public T getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // Plain RuntimeException here; Play services wraps the failure in
                // RuntimeExecutionException.
                throw new RuntimeException(exception);
            }
            return result;
        }

        @Override
        public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            return getResult();
        }

        @Override
        public Exception getException() {
            return exception;
        }
    }
}
