package corners;

import bits.BitGrid;

import scan.CodeNotFoundException;
import scan.Point;

/**
 * Finds the four corners of the dark shape around the middle of an image. It grows a box from
 * the centre until each side of the box runs on white only (a white rectangle around the shape),
 * then takes the shape's outermost black pixels towards the box's four corners, one pixel in.
 */
public final class CornerDetector {

    /** Half the side of the box the search starts with. */
    private static final int START_HALF_SIZE = 10;

    private final BitGrid image;

    public CornerDetector(BitGrid image) {
        this.image = image;
    }

    private boolean hasBlack(int left, int top, int right, int bottom) {
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                if (image.get(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return the corners towards top-left, top-right, bottom-left and bottom-right of the box,
     *         so that the shape's sides run 0-1, 0-2, 1-3 and 2-3
     * @throws CodeNotFoundException if the image holds no black pixel
     */
    public Point[] findCorners() throws CodeNotFoundException {
        int width = image.width;
        int height = image.height;
        int left = Math.max(0, width / 2 - START_HALF_SIZE);
        int right = Math.min(width - 1, width / 2 + START_HALF_SIZE);
        int top = Math.max(0, height / 2 - START_HALF_SIZE);
        int bottom = Math.min(height - 1, height / 2 + START_HALF_SIZE);
        while (true) {
            boolean grew = false;
            while (right < width - 1 && hasBlack(right, top, right, bottom)) {
                right++;
                grew = true;
            }
            while (bottom < height - 1 && hasBlack(left, bottom, right, bottom)) {
                bottom++;
                grew = true;
            }
            while (left > 0 && hasBlack(left, top, left, bottom)) {
                left--;
                grew = true;
            }
            while (top > 0 && hasBlack(left, top, right, top)) {
                top--;
                grew = true;
            }
            if (grew) {
                continue;
            }
            if (hasBlack(left, top, right, bottom)) {
                break;
            }
            if (left == 0 && top == 0 && right == width - 1 && bottom == height - 1) {
                throw CodeNotFoundException.INSTANCE;
            }
            // Nothing black yet: widen the box and look again
            left = Math.max(0, left - 1);
            top = Math.max(0, top - 1);
            right = Math.min(width - 1, right + 1);
            bottom = Math.min(height - 1, bottom + 1);
        }
        // Outermost black pixels along the diagonals: least x + y, greatest x - y, greatest y - x,
        // greatest x + y
        int[] best = {Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        int[][] found = new int[4][];
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                if (!image.get(x, y)) {
                    continue;
                }
                if (x + y < best[0]) {
                    best[0] = x + y;
                    found[0] = new int[]{x, y};
                }
                if (x - y > best[1]) {
                    best[1] = x - y;
                    found[1] = new int[]{x, y};
                }
                if (y - x > best[2]) {
                    best[2] = y - x;
                    found[2] = new int[]{x, y};
                }
                if (x + y > best[3]) {
                    best[3] = x + y;
                    found[3] = new int[]{x, y};
                }
            }
        }
        float centreX = (left + right) / 2.0f;
        float centreY = (top + bottom) / 2.0f;
        Point[] corners = new Point[4];
        for (int i = 0; i < 4; i++) {
            // One pixel towards the centre, so that lines between corners run inside the shape
            corners[i] = new Point(found[i][0] + Math.signum(centreX - found[i][0]), found[i][1] + Math.signum(centreY - found[i][1]));
        }
        return corners;
    }
}
