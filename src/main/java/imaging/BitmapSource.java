package imaging;

import bits.BitGrid;

import d5.c_2;

/**
 * The binary bitmap under its plain-word name, as the Data Matrix reader takes it.
 */
public class BitmapSource extends c_2 {

    public BitmapSource(int[] pixels, int width, int height) {
        super(pixels, width, height);
    }

    public BitGrid getMatrix() {
        return (BitGrid) x();
    }
}
