// Stand-in for Firebase Analytics' FirebaseAnalytics: holds its measurement client (a).
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.zzdf;

public final class FirebaseAnalytics {
    public final zzdf a = new zzdf();
}
