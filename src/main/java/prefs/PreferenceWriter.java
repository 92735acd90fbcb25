package prefs;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

/** A string queue kept in shared preferences under key, its entries joined by separator. */
public final class PreferenceWriter {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PreferenceWriter(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
