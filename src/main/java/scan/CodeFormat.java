package scan;

/**
 * The barcode symbologies that a {@link CodeReader} reports.
 */
public enum CodeFormat {
    DATA_MATRIX
}
