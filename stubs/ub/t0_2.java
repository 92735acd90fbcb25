// Stands in for androidx.core's ViewGroup helpers under their shipped name: c is the child at an index, or null.
package ub;

import android.view.View;
import android.view.ViewGroup;

public final class t0_2 {
    public static View c(ViewGroup group, int index) {
        return group.getChildAt(index);
    }
}
