package com.google.zxing;

/**
 * Thrown when a barcode's error correction cannot repair its codewords.
 */
public class ChecksumException extends Exception {

    public ChecksumException() {
        super("barcode checksum error", null, false, false);
    }
}
