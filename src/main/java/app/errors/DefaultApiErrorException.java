/*
 * Wraps an ErrorCodes value, and uses the app's default API error text when it is available.
 */
package app.errors;

import app.paymentsheet.ErrorCodes;

public final class DefaultApiErrorException extends ApiException {
    public DefaultApiErrorException(ErrorCodes error) {
        super(error, defaultApiErrorMessage());
    }
}
