package bits;

import com.google.zxing.common.BitMatrix;

/**
 * The bit matrix under its plain-word name, with the corner look-ups the Data Matrix reader uses.
 */
public class BitGrid extends BitMatrix {

    public BitGrid(int width, int height) {
        super(width, height);
    }

    /**
     * @return {x, y} of the first set pixel in reading order, or null if none is set
     */
    public int[] getTopLeftOnBit() {
        for (int i = 0; i < bits.length; i++) {
            if (bits[i] != 0) {
                return new int[]{(i % rowSize << 5) + Integer.numberOfTrailingZeros(bits[i]), i / rowSize};
            }
        }
        return null;
    }

    /**
     * @return {x, y} of the last set pixel in reading order, or null if none is set
     */
    public int[] getBottomRightOnBit() {
        for (int i = bits.length - 1; i >= 0; i--) {
            if (bits[i] != 0) {
                return new int[]{(i % rowSize << 5) + 31 - Integer.numberOfLeadingZeros(bits[i]), i / rowSize};
            }
        }
        return null;
    }
}
