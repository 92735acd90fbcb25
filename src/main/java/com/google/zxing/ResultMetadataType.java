package com.google.zxing;

/**
 * Keys of the extra facts a reader attaches to a {@link Result}.
 */
public enum ResultMetadataType {
    ERROR_CORRECTION_LEVEL
}
