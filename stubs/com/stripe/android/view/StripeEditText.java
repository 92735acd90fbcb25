// Stand-in for Stripe's StripeEditText: an EditText that can show its error state.
package com.stripe.android.view;

import android.content.Context;
import android.widget.EditText;

public class StripeEditText extends EditText {
    private boolean shouldShowError;

    public StripeEditText(Context context) {
        super(context);
    }

    public void setShouldShowError(boolean shouldShowError) {
        this.shouldShowError = shouldShowError;
    }

    public boolean getShouldShowError() {
        return shouldShowError;
    }
}
