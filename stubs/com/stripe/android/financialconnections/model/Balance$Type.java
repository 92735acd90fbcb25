// Stand-in for Stripe Financial Connections' balance type enum: a() gives its serializer.
package com.stripe.android.financialconnections.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public enum Balance$Type {
    CASH, CREDIT, UNKNOWN;

    public static KSerializer<Balance$Type> a() {
        return EnumsKt.createSimpleEnumSerializer("com.stripe.android.financialconnections.model.Balance.Type", values());
    }
}
