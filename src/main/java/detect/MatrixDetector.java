package detect;

import bits.BitGrid;

import corners.CornerDetector;

import java.util.Map;

import numeric.Rounding;

import scan.CodeNotFoundException;
import scan.Point;

import transitions.TransitionCount;

/**
 * The Data Matrix detector's helpers: transition counts along lines, and the sampling of the
 * module grid from the symbol's four corners.
 */
public final class MatrixDetector {

    public final BitGrid image;
    public final CornerDetector cornerFinder;

    public MatrixDetector(BitGrid image) {
        this.image = image;
        this.cornerFinder = new CornerDetector(image);
    }

    /** Adds one to the count kept for the point. */
    public static void increment(Map<Point, Integer> table, Point key) {
        Integer count = table.get(key);
        table.put(key, count == null ? 1 : count + 1);
    }

    /** The distance between two points, rounded. */
    public static int distance(Point from, Point to) {
        return Rounding.round(Point.distance(from, to));
    }

    public boolean isValid(Point point) {
        return point.x >= 0 && point.x < image.width && point.y >= 0 && point.y < image.height;
    }

    /**
     * Counts the changes between black and white over the pixels of the straight line from one
     * point to the other.
     */
    public TransitionCount transitionsBetween(Point from, Point to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int deltaX = (int) to.x - fromX;
        int deltaY = (int) to.y - fromY;
        int steps = Math.max(Math.abs(deltaX), Math.abs(deltaY));
        int transitions = 0;
        boolean previous = image.get(fromX, fromY);
        for (int step = 1; step <= steps; step++) {
            int x = fromX + Math.round((float) deltaX * step / steps);
            int y = fromY + Math.round((float) deltaY * step / steps);
            if (x < 0 || y < 0 || x >= image.width || y >= image.height) {
                break;
            }
            boolean current = image.get(x, y);
            if (current != previous) {
                transitions++;
                previous = current;
            }
        }
        return new TransitionCount(from, to, transitions);
    }

    /**
     * Reads a grid of modules from the image. The four corners are the symbol's outer corners; a
     * perspective transform maps the grid's unit square onto them, and each module is read at its
     * centre.
     *
     * @param dimensionX modules across
     * @param dimensionY modules down
     * @throws CodeNotFoundException if a module centre falls outside the image
     */
    public static BitGrid sampleGrid(BitGrid image, Point topLeft, Point bottomLeft, Point bottomRight, Point topRight,
                                     int dimensionX, int dimensionY) throws CodeNotFoundException {
        // The square-to-quadrilateral mapping (Heckbert): (0,0) to top-left, (1,0) to top-right,
        // (1,1) to bottom-right, (0,1) to bottom-left.
        float x0 = topLeft.x;
        float y0 = topLeft.y;
        float x1 = topRight.x;
        float y1 = topRight.y;
        float x2 = bottomRight.x;
        float y2 = bottomRight.y;
        float x3 = bottomLeft.x;
        float y3 = bottomLeft.y;
        float sumX = x0 - x1 + x2 - x3;
        float sumY = y0 - y1 + y2 - y3;
        float denominator = (x1 - x2) * (y3 - y2) - (x3 - x2) * (y1 - y2);
        float g = (sumX * (y3 - y2) - (x3 - x2) * sumY) / denominator;
        float h = ((x1 - x2) * sumY - sumX * (y1 - y2)) / denominator;
        float a = x1 - x0 + g * x1;
        float b = x3 - x0 + h * x3;
        float d = y1 - y0 + g * y1;
        float e = y3 - y0 + h * y3;
        BitGrid bits = new BitGrid(dimensionX, dimensionY);
        for (int row = 0; row < dimensionY; row++) {
            float v = (row + 0.5f) / dimensionY;
            for (int column = 0; column < dimensionX; column++) {
                float u = (column + 0.5f) / dimensionX;
                float w = g * u + h * v + 1.0f;
                int x = (int) ((a * u + b * v + x0) / w);
                int y = (int) ((d * u + e * v + y0) / w);
                if (x < 0 || y < 0 || x >= image.width || y >= image.height) {
                    throw CodeNotFoundException.INSTANCE;
                }
                if (image.get(x, y)) {
                    bits.set(column, row);
                }
            }
        }
        return bits;
    }
}
