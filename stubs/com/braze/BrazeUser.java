// Stand-in for Braze's BrazeUser: the user's last known location; its log-message lambda r builds its message from its argument.
package com.braze;

import com.braze.enums.Gender;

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

    public static String r(Gender value) {
        return "BrazeUser.r: " + value;
    }
}
