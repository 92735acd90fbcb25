package scan;

import com.google.zxing.ChecksumException;

/**
 * The checksum exception under its plain-word name.
 */
public final class ChecksumFailedException extends ChecksumException {
}
