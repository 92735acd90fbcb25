package tasks;

/** Runs its task on the calling thread. */
public final class TaskRunner {
    private final Runnable task;

    public TaskRunner(Runnable task) {
        this.task = task;
    }

    public void execute() {
        task.run();
    }
}
