/*
 * Exception for application errors; it only forwards its message to BaseException.
 */
package errors;

public final class AppException extends BaseException {
    public AppException(String message) {
        super(message);
    }
}
