package transitions;

import java.util.Comparator;

/**
 * Orders {@link TransitionCount}s from the fewest transitions to the most.
 */
public final class TransitionCountComparator implements Comparator<TransitionCount> {

    @Override
    public int compare(TransitionCount left, TransitionCount right) {
        return Integer.compare(left.count, right.count);
    }
}
