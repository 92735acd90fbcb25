package transitions;

import scan.Point;

/**
 * The number of black/white transitions on the line between two points.
 */
public final class TransitionCount {

    public final Point from;
    public final Point to;
    public final int count;

    public TransitionCount(Point from, Point to, int count) {
        this.from = from;
        this.to = to;
        this.count = count;
    }
}
