// Stand-in for Stripe's StripeEditText: an EditText that can show its error state.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Keeps the error flag only, while Stripe's StripeEditText also recolours its text when set.
 */
public class StripeEditText extends EditText {
    private boolean shouldShowError;

    public StripeEditText(Context context) {
        super(context);
    }

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShouldShowError(boolean shouldShowError) {
        this.shouldShowError = shouldShowError;
    }

    public boolean getShouldShowError() {
        return shouldShowError;
    }
}
