package com.google.zxing;

import bits.BitGrid;

import com.google.zxing.common.BitMatrix;

/**
 * A binary bitmap: an image's pixels split into black and white. A pixel is black when its
 * luminance lies below the midpoint between the darkest and the lightest pixel of the image.
 */
public class BinaryBitmap {

    public final int width;
    public final int height;
    private final int[] pixels;
    private BitGrid matrix;

    /**
     * @param pixels ARGB colours, row after row
     */
    public BinaryBitmap(int[] pixels, int width, int height) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }

    /**
     * @return the black pixels, computed on first use
     */
    public BitMatrix getBlackMatrix() {
        if (matrix == null) {
            int[] luminance = new int[pixels.length];
            int darkest = 255;
            int lightest = 0;
            for (int i = 0; i < pixels.length; i++) {
                int pixel = pixels[i];
                // ITU-R BT.601 weights for red, green and blue
                int value = (299 * (pixel >> 16 & 0xff) + 587 * (pixel >> 8 & 0xff) + 114 * (pixel & 0xff)) / 1000;
                luminance[i] = value;
                darkest = Math.min(darkest, value);
                lightest = Math.max(lightest, value);
            }
            int threshold = (darkest + lightest + 1) / 2;
            BitGrid black = new BitGrid(width, height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (luminance[y * width + x] < threshold) {
                        black.set(x, y);
                    }
                }
            }
            matrix = black;
        }
        return matrix;
    }
}
