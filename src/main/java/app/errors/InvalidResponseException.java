/*
 * Signals a bad response. It wraps a ResponseError or a RequestError and prefers the app's default
 * API error text.
 */
package app.errors;

import app.paymentsheet.RequestError;
import app.paymentsheet.ResponseError;

public final class InvalidResponseException extends ApiException {
    public InvalidResponseException(ResponseError error) {
        super(error, defaultApiErrorMessage());
    }

    public InvalidResponseException(RequestError error) {
        super(error, defaultApiErrorMessage());
    }
}
