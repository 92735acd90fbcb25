/*
 * Exception for application errors; it only forwards its message to BaseException.
 */
package app.errors2;

import errors.BaseException;

public final class AppException extends BaseException {
    public AppException(String message) {
        super(message);
    }
}
