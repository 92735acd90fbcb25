/*
 * A Runnable that runs the holder's action directly on the calling thread; the holder's executor
 * plays no part in run.
 */
package work;

/** Runs the holder's action. */
public final class ActionRunnable implements Runnable {
    public final ActionHolder holder;
    public final int kind;

    public ActionRunnable(ActionHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.action.run();
    }
}
