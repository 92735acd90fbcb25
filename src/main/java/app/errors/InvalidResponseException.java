package app.errors;

import android.content.Context;

import com.evdatra.loyalty.R;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.paymentsheet.RequestError;
import app.paymentsheet.ResponseError;
import app.profileinstaller.AppContext;
import app.sdk.SdkState;

/**
 * Both constructors use the default API error string when an app context exists. Without one, the
 * error's own message is used instead.
 */
public final class InvalidResponseException extends ApiException {
    public InvalidResponseException(ResponseError error) {
        ConcurrentLinkedQueue queue = SdkState.queue;
        Context context = AppContext.getContext();
        super(error, context != null ? context.getString(R.string.olopay_default_api_error) : null);
    }

    public InvalidResponseException(RequestError error) {
        ConcurrentLinkedQueue queue = SdkState.queue;
        Context context = AppContext.getContext();
        super(error, context != null ? context.getString(R.string.olopay_default_api_error) : null);
    }
}
