/*
 * Value wrapper around a list in the PropertiesValue family. equals and hashCode come only from
 * the list's contents, so two instances over equal lists are interchangeable as map keys. The list
 * is held by reference, so changing it later changes both results.
 */
package app.model;

import java.util.ArrayList;

public final class FlagProperties implements PropertiesValue {
    public final ArrayList values;

    public FlagProperties(ArrayList values) {
        this.values = values;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FlagProperties) && this.values.equals(((FlagProperties) other).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "FlagProperties(values=" + this.values + ")";
    }
}
