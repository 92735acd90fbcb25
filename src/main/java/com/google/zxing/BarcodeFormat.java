package com.google.zxing;

/**
 * The barcode symbologies that a reader reports.
 */
public enum BarcodeFormat {
    MAXICODE
}
