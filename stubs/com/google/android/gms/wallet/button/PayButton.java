// Stands in for Google Pay's PayButton: a frame that holds the button's views.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.widget.FrameLayout;

public class PayButton extends FrameLayout {
    public PayButton(Context context) {
        super(context);
    }
}
