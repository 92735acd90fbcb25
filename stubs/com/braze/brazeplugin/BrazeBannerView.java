// Stand-in for the Braze plugin's BrazeBannerView: a asks the banner to lay itself out again.
package com.braze.brazeplugin;

import android.content.Context;
import android.widget.FrameLayout;

public class BrazeBannerView extends FrameLayout {
    public BrazeBannerView(Context context) {
        super(context);
    }

    public static void a(BrazeBannerView view) {
        view.requestLayout();
    }

    /** The banner's height, as the Dart side reports it. */
    public double bannerHeight;

    public static kotlin.Unit b(BrazeBannerView view, double height) {
        view.bannerHeight = height;
        view.requestLayout();
        return kotlin.Unit.INSTANCE;
    }
}
