// Stand-in for Braze's BrazeUser: the user's last known location, custom attributes and attribute arrays; its log-message lambda r builds its message from its argument.
package com.braze;

import com.braze.enums.Gender;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Braze's BrazeUser sends these values to its servers; this stub only keeps them in public fields
 * and maps.
 */
public class BrazeUser {
    public Double latitude;
    public Double longitude;
    public Double altitude;
    public Double accuracy;
    public final Map<String, Object> customAttributes = new HashMap<>();

    public void setCustomUserAttribute(String key, Object value) {
        customAttributes.put(key, value);
    }

    /**
     * A missing or non-Integer value counts as 0, so incrementing by 5 from nothing stores 5.
     */
    public void incrementCustomUserAttribute(String key, int amount) {
        Object current = customAttributes.get(key);
        customAttributes.put(key, (current instanceof Integer ? (Integer) current : 0) + amount);
    }

    public void setLastKnownLocation(double latitude, double longitude, Double altitude, Double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
    }

    public final java.util.Map<String, java.util.List<String>> customAttributeArrays = new java.util.HashMap<>();

    public boolean removeFromCustomAttributeArray(String key, String value) {
        java.util.List<String> values = customAttributeArrays.get(key);
        return values != null && values.remove(value);
    }

    public static String r(Gender value) {
        return "BrazeUser.r: " + value;
    }

    /** Sets a JSON attribute; with merge, its keys go into the object already held under key. */
    public boolean setCustomAttribute(String key, JSONObject value, boolean merge) {
        Object held = customAttributes.get(key);
        if (!merge || !(held instanceof JSONObject)) {
            customAttributes.put(key, value);
            return true;
        }
        try {
            for (Iterator<String> names = value.keys(); names.hasNext(); ) {
                String name = names.next();
                ((JSONObject) held).put(name, value.get(name));
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public String userId;
    public com.braze.models.outgoing.AttributionData attributionData;

    public void setAttributionData(com.braze.models.outgoing.AttributionData data) {
        attributionData = data;
    }
}
