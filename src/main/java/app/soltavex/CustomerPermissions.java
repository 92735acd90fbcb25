/*
 * A permissions value with no fields, whose equality, hash and text all come from fixed values: no
 * removal permission and both flags false.
 */
package app.soltavex;

import app.permissions.RemovalPermission;
import app.util.StringFormat;

public final class CustomerPermissions {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CustomerPermissions) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = StringFormat.combine(RemovalPermission.None.hashCode() * 31, 31, false);
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "CustomerPermissions(" +
                "removePaymentMethod=" + RemovalPermission.None +
                ", canRemoveLastPaymentMethod=false" +
                ", canUpdateFullPaymentMethodDetails=false" +
                ')';
    }
}
