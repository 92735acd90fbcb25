// Stand-in for the Braze Flutter plugin: e sets the user's last known location when it has both coordinates; d0 sets a JSON custom attribute, f0 a custom attribute array; d answers with the user's id; B sets the attribution data.
package com.braze.brazeplugin;

import com.braze.BrazeUser;

import org.json.JSONArray;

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

    /** Sets the array attribute key to the array's items as strings. */
    public static kotlin.Unit f0(String key, JSONArray values, BrazeUser user) {
        String[] items = new String[values.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = values.optString(i);
        }
        user.setCustomUserAttribute(key, items);
        return kotlin.Unit.INSTANCE;
    }

    /** Answers the call with the user's id. */
    public static kotlin.Unit d(io.flutter.plugin.common.MethodChannel.Result result, BrazeUser user) {
        result.success(user.userId);
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit B(com.braze.models.outgoing.AttributionData data, BrazeUser user) {
        user.setAttributionData(data);
        return kotlin.Unit.INSTANCE;
    }
}
