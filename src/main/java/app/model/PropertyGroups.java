/*
 * Value wrapper around a list in the PropertiesValue family. equals and hashCode come only from
 * the list's contents, so two instances over equal lists are equal. The list is held by reference,
 * so changing it later changes both results.
 */
package app.model;

import java.util.ArrayList;

public final class PropertyGroups implements PropertiesValue {
    public final ArrayList values;

    public PropertyGroups(ArrayList values) {
        this.values = values;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PropertyGroups) && this.values.equals(((PropertyGroups) other).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "PropertyGroups(values=" + this.values + ")";
    }
}
