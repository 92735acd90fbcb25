/*
 * Supplies a Map of values; OnValues returns the map it wraps.
 */
package app.callbacks;

import java.util.Map;

public interface ValuesProvider {
    Map getValues();
}
