// Stand-in for the Braze Flutter plugin: e sets the user's last known location when it has both coordinates; d0 sets a JSON custom attribute.
package com.braze.brazeplugin;

import com.braze.BrazeUser;

public class BrazePlugin {
    public static kotlin.Unit e(Double latitude, Double longitude, Double altitude, Double accuracy, BrazeUser user) {
        if (latitude != null && longitude != null) {
            user.setLastKnownLocation(latitude, longitude, altitude, accuracy);
        }
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit d0(String key, org.json.JSONObject value, boolean merge, BrazeUser user) {
        user.setCustomAttribute(key, value, merge);
        return kotlin.Unit.INSTANCE;
    }
}
