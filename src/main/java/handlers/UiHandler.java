package handlers;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main looper. */
public class UiHandler extends Handler {
    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
