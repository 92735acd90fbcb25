package com.google.zxing;

/**
 * Thrown when no barcode is found in the image.
 */
public class NotFoundException extends Exception {

    /** The shared instance; it carries no stack trace, since it is thrown often. */
    public static final NotFoundException INSTANCE = new NotFoundException();

    protected NotFoundException() {
        super("barcode not found", null, false, false);
    }
}
