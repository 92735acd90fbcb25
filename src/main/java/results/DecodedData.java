package results;

import java.util.List;

/**
 * What a symbol's decoder read: its data codewords, its text, the byte segments and the error
 * correction level (each of the last two null when the symbology has none).
 */
public final class DecodedData {

    public final byte[] rawBytes;
    public final String text;
    public final List<byte[]> byteSegments;
    public final String ecLevel;

    public DecodedData(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
    }
}
