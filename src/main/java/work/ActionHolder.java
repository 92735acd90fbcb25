package work;

import java.util.concurrent.Executor;

/** An action and the executor it runs on. */
public final class ActionHolder {
    public final Executor executor;
    public final Runnable action;

    public ActionHolder(Executor executor, Runnable action) {
        this.executor = executor;
        this.action = action;
    }
}
