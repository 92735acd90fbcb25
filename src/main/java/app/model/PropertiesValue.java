/*
 * Marker interface with no methods; FlagProperties and PropertyGroups implement it.
 */
package app.model;

public interface PropertiesValue {
}
