/*
 * Holds a list of tasks plus the one currently active.
 */
package queue;

import java.util.ArrayList;

public final class TaskQueue {
    public final ArrayList<Object> tasks = new ArrayList<>();
    public Object activeTask;
}
