package app.errors;

import app.format.StringFormatter;
import app.paymentsheet.ErrorInfo;

public class ApiException extends Exception {
    /**
     * An explicit message wins over the error's message. The cause always comes from the error,
     * and a null error gives a null message and cause.
     */
    public ApiException(ErrorInfo errorResponse, String unknownApiErrorMessage) {
        super(
                (unknownApiErrorMessage == null) ? ((errorResponse != null) ? errorResponse.getMessage() : null) : unknownApiErrorMessage,
                (errorResponse != null) ? errorResponse.getCause() : null
        );
    }

    @Override
    public String toString() {
        return StringFormatter.format(this.getClass().getName(), "(message=", this.getMessage(), ")");
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
