/*
 * A ValuesProvider wrapping a single Map, with equality, hashing and text all delegated to that
 * map.
 */
package app.callbacks;

import java.util.Map;

public final class OnValues implements ValuesProvider {
    /**
     * Typed Object but set only from the constructor's Map, so the cast in getValues holds.
     */
    public final Object values;

    public OnValues(Map map) {
        this.values = map;
    }

    @Override
    public final Map getValues() {
        // Returns the same map object passed to the constructor.
        return (Map) this.values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OnValues) {
                if (this.values.equals(((OnValues) obj).values)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "OnValues(values=" + this.values + ")";
    }
}
