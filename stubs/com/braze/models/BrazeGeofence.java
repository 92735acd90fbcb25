// Stand-in for Braze's BrazeGeofence model.
package com.braze.models;

public class BrazeGeofence {
}
