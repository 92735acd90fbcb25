/*
 * A view's depth: its elevation plus its translation Z.
 */
package viewcompat;

import android.view.View;

public final class ViewElevation {
    public static float getZ(View view) {
        return view.getZ();
    }
}
