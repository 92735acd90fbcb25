package com.google.zxing.common;

/**
 * A grid of on/off pixels packed 32 to an int, row after row: pixel (x, y) is bit x % 32 of
 * {@code bits[y * rowSize + x / 32]}.
 */
public class BitMatrix {

    /** Width in pixels. */
    public final int width;
    /** Height in pixels. */
    public final int height;
    /** Row stride in ints. */
    public final int rowSize;
    /** The packed bits. */
    public final int[] bits;

    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        rowSize = (width + 31) / 32;
        bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        return (bits[y * rowSize + (x >> 5)] >>> (x & 0x1f) & 1) != 0;
    }

    public void set(int x, int y) {
        bits[y * rowSize + (x >> 5)] |= 1 << (x & 0x1f);
    }
}
