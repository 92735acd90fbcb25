// Stand-in for Play Integrity's IntegrityManagerFactory: makes a manager for the given context.
package com.google.android.play.core.integrity;

import android.content.Context;

public class IntegrityManagerFactory {
    public static StandardIntegrityManager createStandard(Context context) {
        return new StandardIntegrityManager() {
        };
    }
}
