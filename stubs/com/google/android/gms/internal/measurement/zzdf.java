// Stand-in for Play services' measurement client zzdf: zzL turns analytics collection on or off.
package com.google.android.gms.internal.measurement;

public final class zzdf {
    public boolean collectionEnabled = true;

    public void zzL(Boolean enabled) {
        collectionEnabled = enabled;
    }
}
