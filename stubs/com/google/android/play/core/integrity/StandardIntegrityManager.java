// Stand-in for Play Integrity's StandardIntegrityManager.
package com.google.android.play.core.integrity;

public interface StandardIntegrityManager {
}
