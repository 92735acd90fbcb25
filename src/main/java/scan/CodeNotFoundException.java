package scan;

import com.google.zxing.NotFoundException;

/**
 * The not-found exception under its plain-word name.
 */
public final class CodeNotFoundException extends NotFoundException {

    public static final CodeNotFoundException INSTANCE = new CodeNotFoundException();

    private CodeNotFoundException() {
    }
}
