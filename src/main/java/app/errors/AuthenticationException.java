package app.errors;

import android.content.Context;

import com.evdatra.loyalty.R;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.paymentsheet.AuthError;
import app.profileinstaller.AppContext;
import app.sdk.SdkState;

/**
 * Uses the default API error string when an app context exists, and falls back to the error's own
 * message otherwise.
 */
public final class AuthenticationException extends ApiException {
    public AuthenticationException(AuthError error) {
        ConcurrentLinkedQueue queue = SdkState.queue;
        Context context = AppContext.getContext();
        super(error, context != null ? context.getString(R.string.olopay_default_api_error) : null);
    }
}
