// Stand-in for Stripe Financial Connections' balance refresh status enum: a() gives its serializer.
package com.stripe.android.financialconnections.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public enum BalanceRefresh$BalanceRefreshStatus {
    FAILED, PENDING, SUCCEEDED, UNKNOWN;

    public static KSerializer<BalanceRefresh$BalanceRefreshStatus> a() {
        return EnumsKt.createSimpleEnumSerializer("com.stripe.android.financialconnections.model.BalanceRefresh.BalanceRefreshStatus", values());
    }
}
