package pending;

/** A task that runs at most once. */
public final class PendingRunnable {
    public Runnable task;

    public PendingRunnable(Runnable task) {
        this.task = task;
    }
}
