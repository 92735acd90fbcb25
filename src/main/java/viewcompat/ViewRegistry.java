/*
 * Per-view data kept for views, held weakly so that it goes with them.
 */
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap cache = new WeakHashMap();
}
