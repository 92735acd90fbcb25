package com.google.zxing;

/**
 * Thrown when a barcode was found but its content breaks the symbology's rules.
 */
public class FormatException extends Exception {

    private static final FormatException INSTANCE = new FormatException();

    protected FormatException() {
        super("barcode format error", null, false, false);
    }

    public static FormatException getFormatInstance() {
        return INSTANCE;
    }
}
