package com.google.zxing;

/**
 * Hints that a caller passes to a reader.
 */
public enum DecodeHintType {
    /** The image holds only the barcode, axis-aligned, with nothing else around it. */
    PURE_BARCODE
}
