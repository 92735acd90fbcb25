package bits;

import com.google.zxing.common.BitMatrix;

/**
 * The bit matrix under its plain-word name, with the corner look-ups the Data Matrix reader uses.
 */
public class BitGrid extends BitMatrix {

    public final int width;

    public BitGrid(int width, int height) {
        super(width, height);
        this.width = width;
    }

    /**
     * @return {x, y} of the first set pixel in reading order, or null if none is set
     */
    public int[] getTopLeftOnBit() {
        for (int i = 0; i < d.length; i++) {
            if (d[i] != 0) {
                return new int[]{(i % c << 5) + Integer.numberOfTrailingZeros(d[i]), i / c};
            }
        }
        return null;
    }

    /**
     * @return {x, y} of the last set pixel in reading order, or null if none is set
     */
    public int[] getBottomRightOnBit() {
        for (int i = d.length - 1; i >= 0; i--) {
            if (d[i] != 0) {
                return new int[]{(i % c << 5) + 31 - Integer.numberOfLeadingZeros(d[i]), i / c};
            }
        }
        return null;
    }
}
