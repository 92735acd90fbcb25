package com.google.zxing;

/**
 * A point of interest in the image, such as a corner of a barcode.
 */
public class ResultPoint {

    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
