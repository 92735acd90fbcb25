/*
 * Wraps an AuthError, and uses the app's default API error text when it is available.
 */
package app.errors;

import app.paymentsheet.AuthError;

public final class AuthenticationException extends ApiException {
    public AuthenticationException(AuthError error) {
        super(error, defaultApiErrorMessage());
    }
}
