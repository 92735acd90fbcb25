// Stand-in for Play services' TaskCompletionSource: completes once with a result.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private boolean complete;
    private T result;

    public boolean trySetResult(T value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }

    public boolean isComplete() {
        return complete;
    }

    public T getResult() {
        return result;
    }
}
