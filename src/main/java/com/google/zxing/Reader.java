package com.google.zxing;

import java.util.EnumMap;

import d5.c_2;

/**
 * A reader decodes one kind of barcode from a binary bitmap.
 */
public interface Reader {

    /**
     * Decodes the barcode in the image.
     *
     * @param image the binary bitmap holding the barcode
     * @param hints {@link DecodeHintType} keys to values, or null
     */
    Result a(c_2 image, EnumMap hints) throws NotFoundException, ChecksumException, FormatException;

    /** Clears any state kept from an earlier decode. */
    void reset();
}
