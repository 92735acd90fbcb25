// Stand-in for Braze's BrazeUser: the user's last known location.
package com.braze;

public class BrazeUser {
    public Double latitude;
    public Double longitude;
    public Double altitude;
    public Double accuracy;

    public void setLastKnownLocation(double latitude, double longitude, Double altitude, Double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
    }
}
