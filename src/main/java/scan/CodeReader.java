package scan;

import imaging.BitmapSource;

import java.util.EnumMap;

/**
 * A reader decodes one kind of barcode from a binary bitmap.
 */
public interface CodeReader {

    /**
     * @param hints {@link DecodeHint} keys to values, or null
     */
    ScanResult decode(BitmapSource image, EnumMap hints) throws InvalidFormatException, ChecksumFailedException, CodeNotFoundException;

    /** Clears any state kept from an earlier decode. */
    void reset();
}
