package scan;

import java.util.EnumMap;

/**
 * What a {@link CodeReader} decoded: the text, the raw bytes, the points found and the format,
 * plus metadata.
 */
public final class ScanResult {

    public final String text;
    public final byte[] rawBytes;
    public final Point[] points;
    public final CodeFormat format;
    public final EnumMap<ResultMetadataKey, Object> metadata = new EnumMap<>(ResultMetadataKey.class);

    public ScanResult(String text, byte[] rawBytes, Point[] points, CodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.format = format;
    }

    public void putMetadata(ResultMetadataKey key, Object value) {
        metadata.put(key, value);
    }
}
