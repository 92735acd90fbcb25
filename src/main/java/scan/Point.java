package scan;

import com.google.zxing.ResultPoint;

/**
 * The result point under its plain-word name, with the geometry the Data Matrix detector uses.
 */
public final class Point extends ResultPoint {

    public Point(float x, float y) {
        super(x, y);
    }

    public static float distance(Point from, Point to) {
        return (float) Math.hypot(from.x - to.x, from.y - to.y);
    }

    /**
     * Orders three corners of an L: index 1 becomes the corner, the one facing the longest side;
     * index 0 and index 2 are the ends of its arms, ordered so that, in image coordinates (y
     * down), going from index 0 around the corner to index 2 turns clockwise on screen, as from
     * bottom-right through bottom-left to top-left.
     */
    public static void orderPoints(Point[] points) {
        float zeroOne = distance(points[0], points[1]);
        float oneTwo = distance(points[1], points[2]);
        float zeroTwo = distance(points[0], points[2]);
        Point corner;
        Point first;
        Point last;
        if (oneTwo >= zeroOne && oneTwo >= zeroTwo) {
            corner = points[0];
            first = points[1];
            last = points[2];
        } else if (zeroTwo >= zeroOne) {
            corner = points[1];
            first = points[0];
            last = points[2];
        } else {
            corner = points[2];
            first = points[0];
            last = points[1];
        }
        // The cross product of the two arms is negative for that turn
        if ((first.x - corner.x) * (last.y - corner.y) - (first.y - corner.y) * (last.x - corner.x) > 0) {
            Point swap = first;
            first = last;
            last = swap;
        }
        points[0] = first;
        points[1] = corner;
        points[2] = last;
    }
}
