package com.google.zxing.common;

/**
 * A grid of on/off pixels packed 32 to an int, row after row: pixel (x, y) is bit x % 32 of
 * {@code d[y * c + x / 32]}.
 */
public class BitMatrix {

    /** Width in pixels. */
    public final int a;
    /** Height in pixels. */
    public final int b;
    /** Row stride in ints. */
    public final int c;
    /** The packed bits. */
    public final int[] d;

    public BitMatrix(int width, int height) {
        a = width;
        b = height;
        c = (width + 31) / 32;
        d = new int[c * height];
    }

    public boolean get(int x, int y) {
        return (d[y * c + (x >> 5)] >>> (x & 0x1f) & 1) != 0;
    }

    public void set(int x, int y) {
        d[y * c + (x >> 5)] |= 1 << (x & 0x1f);
    }
}
