/*
 * Keeps a mutable list of listeners that callers modify directly.
 */
package holders;

import java.util.ArrayList;
import listeners.Listener;

public final class ListenerHolder {
    public final ArrayList<Listener> listeners = new ArrayList<>();
}
