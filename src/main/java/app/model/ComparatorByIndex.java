/*
 * Provides many orderings in one Comparator class, chosen by the int given to the constructor.
 * Each branch casts both arguments to the type it expects, so passing the wrong element type
 * throws ClassCastException. Branches that subtract ints give a correct sign only while the
 * difference fits in an int. Branch 5 compares longs with explicit tests instead.
 */
package app.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.parcel.BillingDetails;

import app.profileinstaller.Comparisons;

import entries.KeyedEntry;

import java.io.File;
import java.util.Comparator;

import ranking.OrderKey;

import recycler.PositionedItem;
import recycler.PrefetchTask;

import scoring.ScoredItem;

import sorting.OrderedEntry;

import timing.TimedEntry;

import viewcompat.ViewElevation;

public final class ComparatorByIndex implements Comparator {
    /**
     * Values 0 to 11 pick a named branch; any other value compares KeyedEntry keys.
     */
    public final int type;

    public ComparatorByIndex(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Preset answer for branches 5 and 6; it is overwritten only when the first argument is
        // not on the "before" side.
        int result = -1;
        int type = this.type;
        switch (type) {
            case 0:
                // Compares file modification times through compareValues. A file that does not
                // exist reports 0L from lastModified, so it compares as the earliest time.
                return Comparisons.compareValues(((File) first).lastModified(), ((File) second).lastModified());
            case 1:
                View view = (View) first;
                View otherView = (View) second;
                // Sorts by ascending top edge. For example, tops of 40 and 10 give 30, so the
                // second view sorts first.
                return view.getTop() - otherView.getTop();
            case 2:
                // Branches 2 and 3 use natural ordering and require both elements to be mutually
                // Comparable.
                return ((Comparable) first).compareTo((Comparable) second);
            case 3:
                return ((Comparable) first).compareTo((Comparable) second);
            case 4:
                OrderedEntry orderedEntry = (OrderedEntry) first;
                OrderedEntry otherOrderedEntry = (OrderedEntry) second;
                // Sorts by ascending order field, using subtraction.
                return orderedEntry.order - otherOrderedEntry.order;
            case 5:
                TimedEntry timedEntry = (TimedEntry) first;
                TimedEntry otherTimedEntry = (TimedEntry) second;
                long firstTime = timedEntry.time;
                long secondTime = otherTimedEntry.time;
                // Uses three-way tests rather than subtraction, so large longs cannot overflow.
                // For example, 5 vs 9 gives -1, 9 vs 9 gives 0 and 9 vs 5 gives 1.
                if (firstTime >= secondTime) {
                    if (firstTime == secondTime) {
                        result = 0;
                    } else {
                        result = 1;
                    }
                }
                return result;
            case 6:
                View firstView = (View) first;
                View secondView = (View) second;
                float firstZ = ViewElevation.getZ(firstView);
                float secondZ = ViewElevation.getZ(secondView);
                // Higher elevation sorts first
                if (!(firstZ > secondZ)) {
                    if (firstZ < secondZ) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                }
                return result;
            case 7:
                PositionedItem positionedItem = (PositionedItem) first;
                PositionedItem otherPositionedItem = (PositionedItem) second;
                return positionedItem.position - otherPositionedItem.position;
            case 8:
                PrefetchTask task = (PrefetchTask) first;
                PrefetchTask otherTask = (PrefetchTask) second;
                RecyclerView recyclerView = task.recyclerView;
                // A task with a RecyclerView sorts before one without. The remaining keys apply
                // only when both tasks have one or neither does.
                if ((recyclerView == null) != (otherTask.recyclerView == null)) {
                    if (recyclerView != null) {
                        return -1;
                    }
                    return 1;
                }
                boolean urgent = task.urgent;
                // Urgent tasks come first. At equal urgency, higher priority wins, since the
                // subtraction is reversed: priorities 3 and 5 give 2, placing the 5 first. Ties
                // then go to the smaller distance.
                if (urgent == otherTask.urgent) {
                    int priorityDiff = otherTask.priority - task.priority;
                    if (priorityDiff != 0) {
                        return priorityDiff;
                    }
                    int distanceDiff = task.distance - otherTask.distance;
                    if (distanceDiff != 0) {
                        return distanceDiff;
                    }
                    return 0;
                }
                return urgent ? -1 : 1;
            case 9:
                // The ordering comes entirely from OrderKey.compareWith.
                return ((OrderKey) first).compareWith((OrderKey) second);
            case 10:
                return Comparisons.compareValues(((ScoredItem) first).score, ((ScoredItem) second).score);
            case 11:
                return Comparisons.compareValues(((BillingDetails) first).sortKey, ((BillingDetails) second).sortKey);
            default:
                // Reached for every selector other than 0 to 11.
                return Comparisons.compareValues(((KeyedEntry) first).getKey(), ((KeyedEntry) second).getKey());
        }
    }
}
