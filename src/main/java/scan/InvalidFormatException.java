package scan;

import com.google.zxing.FormatException;

/**
 * The format exception under its plain-word name.
 */
public final class InvalidFormatException extends FormatException {

    public static final InvalidFormatException INSTANCE = new InvalidFormatException();

    private InvalidFormatException() {
    }
}
