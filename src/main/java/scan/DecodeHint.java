package scan;

/**
 * Hints that a caller passes to a {@link CodeReader}.
 */
public enum DecodeHint {
    /** The image holds only the barcode, axis-aligned, with nothing else around it. */
    PURE_BARCODE
}
