// Stand-in for Braze's BrazeGeofenceManager log lambdas: each static method builds its log message from its argument.
package com.braze.managers;

import com.braze.models.BrazeGeofence;

public class BrazeGeofenceManager {
    public static String k(BrazeGeofence value) {
        return "BrazeGeofenceManager.k: " + value;
    }
}
