package com.google.zxing;

import java.util.EnumMap;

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
    Result decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, ChecksumException, FormatException;

    /** Clears any state kept from an earlier decode. */
    void reset();
}
