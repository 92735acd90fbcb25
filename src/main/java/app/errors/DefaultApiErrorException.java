package app.errors;

import android.content.Context;

import com.evdatra.loyalty.R;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.paymentsheet.ErrorCodes;
import app.profileinstaller.AppContext;
import app.sdk.SdkState;

public final class DefaultApiErrorException extends ApiException {
    public DefaultApiErrorException(ErrorCodes error) {
        ConcurrentLinkedQueue queue = SdkState.queue;
        Context context = AppContext.getContext();
        // Uses the default API error string when an app context exists. Otherwise null is passed,
        // so ApiException uses the error's own message.
        super(error, context != null ? context.getString(R.string.olopay_default_api_error) : null);
    }
}
