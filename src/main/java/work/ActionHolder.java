package work;

import executors.Executor2;

/** An action and the executor it runs on. */
public final class ActionHolder {
    public final Executor2 executor;
    public final Runnable action;

    public ActionHolder(Executor2 executor, Runnable action) {
        this.executor = executor;
        this.action = action;
    }
}
