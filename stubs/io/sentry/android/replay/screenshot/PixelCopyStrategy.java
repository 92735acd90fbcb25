// Stand-in for Sentry's PixelCopyStrategy: d frees its screenshot.
package io.sentry.android.replay.screenshot;

import android.graphics.Bitmap;

public class PixelCopyStrategy {
    public Bitmap screenshot;

    public static void d(PixelCopyStrategy strategy) {
        if (strategy.screenshot != null) {
            strategy.screenshot.recycle();
        }
        strategy.screenshot = null;
    }
}
