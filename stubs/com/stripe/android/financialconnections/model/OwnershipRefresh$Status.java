// Stand-in for Stripe Financial Connections' ownership refresh status enum: a() gives its serializer.
package com.stripe.android.financialconnections.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public enum OwnershipRefresh$Status {
    FAILED, PENDING, SUCCEEDED, UNKNOWN;

    public static KSerializer<OwnershipRefresh$Status> a() {
        return EnumsKt.createSimpleEnumSerializer("com.stripe.android.financialconnections.model.OwnershipRefresh.Status", values());
    }
}
