// Stand-in for Stripe's StripeBrowserLauncherActivity: its static d.
package com.stripe.android.payments;

import android.app.Activity;

public class StripeBrowserLauncherActivity extends Activity {
    public static int d;
}
