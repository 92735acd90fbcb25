package scan;

/**
 * Keys of the extra facts a reader attaches to a {@link ScanResult}.
 */
public enum ResultMetadataKey {
    /** The byte segments of the message, a list of byte arrays. */
    BYTE_SEGMENTS,
    ERROR_CORRECTION_LEVEL
}
