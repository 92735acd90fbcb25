/*
 * Signals a rejected request. It is built either from an ErrorInfo with optional fallback text or
 * from a plain message.
 */
package app.errors;

import app.paymentsheet.ErrorInfo;

public final class InvalidRequestException extends ApiException {
    public InvalidRequestException(ErrorInfo errorResponse, String unknownApiErrorMessage) {
        super(errorResponse, unknownApiErrorMessage);
    }

    public InvalidRequestException(String message) {
        super(message);
    }
}
