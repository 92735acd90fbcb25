/*
 * Base exception for API errors. The message comes either from explicit fallback text or from an
 * ErrorInfo, which also supplies the cause. Subclasses that want the app's localized default text
 * pass defaultApiErrorMessage() as that fallback. toString builds its output from the class name
 * and the message.
 */
package app.errors;

import android.content.Context;

import com.evdatra.loyalty.R;

import app.format.StringFormatter;
import app.paymentsheet.ErrorInfo;
import app.profileinstaller.AppContext;

public class ApiException extends Exception {
    public ApiException(ErrorInfo errorResponse, String unknownApiErrorMessage) {
        // The explicit text takes priority. If it is null, the ErrorInfo's message is used, and if
        // both are null the message is null. The cause comes only from errorResponse.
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

    /**
     * The default API error string when an app context exists. Otherwise null, so that the error's
     * own message is used.
     */
    static String defaultApiErrorMessage() {
        Context context = AppContext.getContext();
        return context != null ? context.getString(R.string.olopay_default_api_error) : null;
    }
}
