// Stand-in for Braze's DefaultBrazeImageLoader: each static method builds its log message from its arguments.
package com.braze.images;

import android.net.Uri;
import java.util.Map;

public class DefaultBrazeImageLoader {
    public static String d(Map.Entry<?, ?> entry, Uri uri) {
        return "DefaultBrazeImageLoader.d: " + entry.getKey() + ", " + uri;
    }

    public static String b(String key, DefaultBrazeImageLoader loader) {
        return "DefaultBrazeImageLoader.b: " + key + ", " + loader;
    }
}
