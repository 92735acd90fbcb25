package imaging;

import bits.BitGrid;

import com.google.zxing.BinaryBitmap;

/**
 * The binary bitmap under its plain-word name, as the Data Matrix reader takes it.
 */
public class BitmapSource extends BinaryBitmap {

    public BitmapSource(int[] pixels, int width, int height) {
        super(pixels, width, height);
    }

    public BitGrid getMatrix() {
        return (BitGrid) getBlackMatrix();
    }
}
