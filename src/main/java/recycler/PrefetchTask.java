/*
 * A RecyclerView prefetch task: the view to prefetch in (null for an unused task), whether it is
 * urgent, its priority (the view's velocity) and the distance to the item.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class PrefetchTask {
    public RecyclerView recyclerView;
    public boolean urgent;
    public int priority;
    public int distance;
}
