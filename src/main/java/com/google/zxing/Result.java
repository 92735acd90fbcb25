package com.google.zxing;

import java.util.EnumMap;

/**
 * What a reader decoded: the text, the raw bytes, the points found and the format, plus metadata.
 */
public final class Result {

    public final String text;
    public final byte[] rawBytes;
    public final ResultPoint[] resultPoints;
    public final BarcodeFormat format;
    public final EnumMap<ResultMetadataType, Object> metadata = new EnumMap<>(ResultMetadataType.class);

    public Result(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        metadata.put(type, value);
    }
}
