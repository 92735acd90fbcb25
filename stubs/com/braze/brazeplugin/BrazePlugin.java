// Stand-in for the Braze Flutter plugin: e sets the user's last known location when it has both coordinates.
package com.braze.brazeplugin;

import com.braze.BrazeUser;

public class BrazePlugin {
    public static kotlin.Unit e(Double latitude, Double longitude, Double altitude, Double accuracy, BrazeUser user) {
        if (latitude != null && longitude != null) {
            user.setLastKnownLocation(latitude, longitude, altitude, accuracy);
        }
        return kotlin.Unit.INSTANCE;
    }
}
